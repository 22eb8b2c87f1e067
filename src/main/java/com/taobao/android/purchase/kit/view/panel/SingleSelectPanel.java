/*
 * Presents a SelectComponent's options as a single-choice list that reports the pick and closes.
 * The current choice is kept as one id and wrapped in a one-element list for SelectAdapter, which
 * works with id lists. A tap stores the id, tells onSelectListener at once through confirm, and
 * dismisses after 250 ms. With 15 or more options, a search box filters the list through the
 * adapter's Filter. inflate must run before fillData, which uses the views inflate finds.
 */
package com.taobao.android.purchase.kit.view.panel;

import unnamed.R;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.view.adapter.SelectAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentPanel;
import unnamed.SelectComponent;
import unnamed.SelectOption;

public class SingleSelectPanel<T extends SelectComponent<E>, E extends SelectOption> extends ContentPanel<T> implements CompoundButton.OnCheckedChangeListener
        , SearchView.OnQueryTextListener {
    private TextView tvWarning;
    private ListView listView;
    private SelectAdapter<E> adapter;
    /**
     * Id of the current choice; taken from the component in fillData and replaced on every tap.
     */
    private String selectedId;
    private SearchView searchView;

    public SingleSelectPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View content = View.inflate(activity, R.layout.purchase_panel_select, null);
        tvWarning = (TextView) content.findViewById(R.id.tv_warning);
        listView = (ListView) content.findViewById(R.id.lv_list);
        searchView = (SearchView)content.findViewById(R.id.search_view);
        return content;
    }

    @Override
    public void fillData(T selectBaseComponent) {
        setTitle(selectBaseComponent.getTitle());
        String optionWarn = selectBaseComponent.getWarning();
        if (!TextUtils.isEmpty(optionWarn)) {
            tvWarning.setVisibility(View.VISIBLE);
            tvWarning.setText(optionWarn);
        } else {
            tvWarning.setVisibility(View.GONE);
        }
        selectedId = selectBaseComponent.getSelectedId();
        List<E> options = selectBaseComponent.options;
        adapter = new SelectAdapter<>(activity, options, perform(selectedId));
        listView.setAdapter(adapter);
        adapter.onCheckedChangeListener = this;

        // 判断是否要添加搜索框
        if(null != options && options.size()>=15) {
            // Search appears only for at least 15 options; a list of 14 shows no search box.
            listView.setTextFilterEnabled(true);
            searchView.setVisibility(View.VISIBLE);
            searchView.setOnQueryTextListener(this);
            //默认不显示submit按钮
            searchView.setSubmitButtonEnabled(false);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides any keyboard the search box raised, using the search box's window token.
        if(searchView.getVisibility() == View.VISIBLE){
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public interface OnSelectListener {
        void onSelect(String selectedId);
    }

    /**
     * Receives the chosen id on each tap; when it is null, a pick changes only this panel's
     * selection.
     */
    public OnSelectListener onSelectListener;

    @Override
    public void confirm() {
        if (onSelectListener != null) {
            onSelectListener.onSelect(selectedId);
        }
    }

    @Override
    public void initTvOK() {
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
        selectedId = ((SelectOption) buttonView.getTag()).getId();
        adapter.selectedIds = perform(selectedId);
        adapter.notifyDataSetChanged();
        // The pick is reported before the delayed close, because the hidden OK button leaves no
        // other way to confirm.
        confirm();

        // 延时关闭面板
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SingleSelectPanel.this.dismiss();
            }
        }, 250);
    }

    /**
     * Wraps one id, so an id x becomes the list [x]; a null id gives a list holding null.
     */
    private List<String> perform(String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        return ids;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling; the list already filters
        // as the user types.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        SelectAdapter adp = (SelectAdapter)listView.getAdapter();
        Filter filter = adp.getFilter();
        // Empty text is sent to the filter as null rather than as an empty string.
        if(TextUtils.isEmpty(newText)) {
            filter.filter(null);
        }else {
            filter.filter(newText);
        }

        // Returning true marks the text change as handled here.
        return true;
    }
}
