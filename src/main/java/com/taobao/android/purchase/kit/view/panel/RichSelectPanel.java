/*
 * Shows a RichSelectComponent as an option list where one tap chooses and closes. The title falls
 * back to the component's default when empty, and the warning line appears only when the component
 * has one. Each tap is written straight into the component, so there is no OK button and confirm
 * only closes; the cancel button is relabeled as a close button.
 */
package com.taobao.android.purchase.kit.view.panel;

import unnamed.R;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.view.adapter.RichSelectAdapter;

import unnamed.ContentPanel;
import unnamed.RichSelectComponent;
import unnamed.RichSelectOption;

public class RichSelectPanel extends ContentPanel<RichSelectComponent> implements CompoundButton.OnCheckedChangeListener {
    private TextView tvWarning;
    private ListView listView;
    private RichSelectAdapter adapter;

    public RichSelectPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View content = View.inflate(activity, R.layout.purchase_panel_rich_select, null);
        tvWarning = (TextView) content.findViewById(R.id.tv_warning);
        listView = (ListView) content.findViewById(R.id.lv_list);
        return content;
    }

    @Override
    public void fillData(RichSelectComponent component) {
        String title = component.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = component.getDefaultTitle();
        }
        setTitle(title);

        String optionWarn = component.getWarning();
        if (!TextUtils.isEmpty(optionWarn)) {
            tvWarning.setText(optionWarn);
            tvWarning.setVisibility(View.VISIBLE);
        } else {
            tvWarning.setVisibility(View.GONE);
        }
        // The adapter holds the component, and onCheckedChanged later selects through it.
        adapter = new RichSelectAdapter(activity, component);
        listView.setAdapter(adapter);
        adapter.onCheckedChangeListener = this;
    }

    @Override
    public void confirm() {
        dismiss();
    }

    @Override
    public void initTvOK() {
        // Hidden because a tap already applies the choice.
        TextView tvOK = (TextView) vContent.findViewById(R.id.tv_OK);
        tvOK.setVisibility(View.GONE);
    }

    @Override
    public void initTvCancel() {
        super.initTvCancel();
        TextView tvCancel = (TextView) vContent.findViewById(R.id.tv_cancel);
        tvCancel.setText(activity.getString(R.string.purchase_panel_close_btn_text));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tapped option comes from the button's tag and is selected in the component at once.
        // After the redraw shows the new check, the panel closes 250 ms later so the change is
        // briefly visible.
        RichSelectOption option = (RichSelectOption) buttonView.getTag();
        adapter.component.select(option.getId());
        adapter.notifyDataSetChanged();

        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RichSelectPanel.this.dismiss();
            }
        }, 250);
    }
}
