/*
 * Lets the user pick gifts for an ActivityComponent in a popup, either one gift (mode 1) or
 * several. fillData snapshots each gift's selected flag, builds the header and list, and wires the
 * save button. Taps then change the GiftItem flags directly. Closing through the overridden
 * dismiss puts the snapshot back, while the save button and the single-pick auto-close call the
 * parent's dismiss so the new choice is kept. inflate must run before fillData, because fillData
 * uses the views it finds.
 */
package com.taobao.android.purchase.kit.view.panel;

import unnamed.R;
import android.app.Activity;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.android.purchase.kit.view.adapter.GiftPickAdapter;

import java.util.List;

import unnamed.ActivityComponent;
import unnamed.GiftItem;
import unnamed.PopupDialog;

public class GiftPickerPanel extends PopupDialog<ActivityComponent> implements AdapterView.OnItemClickListener {
    private ListView listView;

    private Button btnSave;

    private View vHeader;

    private TextView tvTitle;

    private GiftPickAdapter adapter;

    public ActivityComponent activityComponent;

    /**
     * Selected flags of the gifts when the panel opened, index-aligned with
     * activityComponent.gifts; empty when that list is null.
     */
    public boolean[] prevSelected;

    public GiftPickerPanel(Activity act) {
        super(act);
    }

    private void backupPrevSelectedInfo(List<GiftItem> items) {
        int size = items != null ? items.size(): 0;
        prevSelected = new boolean[size];
        for (int i = 0; i < size; i ++){
            prevSelected[i] = items.get(i).isSelected();
        }
    }

    /**
     * Writes the snapshot back in order; a null list is left untouched.
     */
    private void recoveryPrevSelectedInfo(List<GiftItem> items) {
        if (items != null) {
            for (int i = 0; i < prevSelected.length; i++){
                items.get(i).setSelected(prevSelected[i]);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // header占了一个
        int dataIdx = position - 1;
        // Position 0 is the header view, so tapping the first gift gives position 1 and index 0; a
        // header tap gives -1 and is ignored.
        if (dataIdx >= 0) {
            GiftItem item = adapter.getItem(dataIdx);
            // In mode 1, choosing an unselected gift clears all others, then validates and closes
            // 250 ms later without restoring, so the list can redraw the new check first.
            if (activityComponent.getMode() == 1) {
                // 单选模式下，不能再次点击取消选择
                if (!item.isSelected()) {
                    item.setSelected(true);
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (i != dataIdx) {
                            adapter.getItem(i).setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activityComponent.validate();
                            GiftPickerPanel.super.dismiss();
                        }
                    }, 250);
                } else {
                    // Tapping the gift that is already selected just closes, which restores the
                    // open-time flags.
                    dismiss();
                }
            } else {
                // Other modes only toggle the flag; nothing is kept unless save succeeds.
                item.setSelected(item.isSelected() ? false : true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View inflate() {
        View content = View.inflate(activity, R.layout.purchase_panel_gift, null);
        listView = (ListView) content.findViewById(R.id.lv_gift);
        btnSave = (Button) content.findViewById(R.id.btn_save);
        vHeader = View.inflate(activity, R.layout.purchase_panel_gift_header, null);
        tvTitle = (TextView) vHeader.findViewById(R.id.header_title);
        return content;
    }

    @Override
    public void fillData(ActivityComponent component) {
        this.activityComponent = component;
        setTitle(activity.getString(R.string.Purchase_Panel_Gift_Title));
        // 记录打开时的选择状态
        backupPrevSelectedInfo(activityComponent.gifts);
        if (activityComponent.getMode() == 1) {
            // 单选模式下隐藏保存按钮
            btnSave.setVisibility(View.GONE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
        }
        // Save keeps the new flags only when validate passes, closing through the parent's dismiss
        // to skip the restore; otherwise validate's message is shown as a toast and the panel
        // stays open.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pair<Boolean, String> remark = activityComponent.validate();
                if (remark.first) {
                    GiftPickerPanel.super.dismiss();
                } else {
                    Toast.makeText(activity, remark.second, Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTitle.setText(component.getTitle());
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(vHeader);
        adapter = new GiftPickAdapter(activity, component.gifts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    // 未保存关闭时恢复打开前的选择状态
    @Override
    public void dismiss() {
        super.dismiss();
        recoveryPrevSelectedInfo(activityComponent.gifts);
    }
}
