/*
 * Lists SelectOption items as checkable rows, whose check marks come from selectedIds, and filters
 * the rows by title. The filter keeps a copy of the unfiltered items in originalValues on first
 * use and replaces list with each result, so getCount and getView always work on the current
 * filtered list. Check changes go to the public onCheckedChangeListener, with the option set as
 * the checkbox's tag.
 */
package com.taobao.android.purchase.kit.view.adapter;

import unnamed.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectOption;

public class SelectAdapter<T extends SelectOption> extends BaseAdapter implements Filterable {

    private Context context;
    /**
     * The current, possibly filtered, items. It must not be null, because getCount reads its size.
     */
    public List<T> list;
    /**
     * Ids of the checked options; a null argument becomes an empty list. The adapter only reads
     * it, so whoever handles check changes keeps it up to date.
     */
    public List<String> selectedIds;

    public List<T> originalValues; //原始数据
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    private DataFilter mFilter;

    public SelectAdapter(Context context, List<T> list, List<String> selectedIds) {
        this.context = context;
        this.list = list;
        this.selectedIds = selectedIds;
        if (selectedIds == null) {
            this.selectedIds = new ArrayList<String>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.purchase_panel_select_item, null);
            viewHolder = new SelectViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            viewHolder.divider = convertView.findViewById(R.id.v_divider);
            viewHolder.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_selector);
            convertView.setTag(viewHolder);

            // Set once per new view and resolved through the view's tag, so it still works after
            // the view is reused.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SelectViewHolder vh = (SelectViewHolder) v.getTag();
                    vh.checkBox.setChecked(!vh.checkBox.isChecked());
                }
            });
        }
        viewHolder = (SelectViewHolder) convertView.getTag();
        T option = list.get(position);
        viewHolder.title.setText(option.getTitle());
        // Detaching the listener before setChecked keeps binding from being reported as a user
        // change.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setTag(option);
        viewHolder.checkBox.setChecked(selectedIds.contains(option.getId()));
        viewHolder.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        // The last row's divider is hidden but keeps its space.
        viewHolder.divider.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }

    static class SelectViewHolder {
        TextView title;

        CheckBox checkBox;

        View divider;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused, so every filter call shares the same originalValues
        // snapshot.
        if (mFilter == null) {
            mFilter = new DataFilter();
        }
        return mFilter;
    }

    class DataFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if (originalValues == null) { //原始数据全部保存在originalValues中，如果为空保存一份数据到originalValues
                // The snapshot is taken only once, from whatever list holds at the first filter
                // call.
                originalValues = new ArrayList<T>(list);
            }
            if (prefix == null || prefix.length() == 0) { //过滤条件为空，list保持原始数据
                ArrayList<T> _list = new ArrayList<T>(originalValues);
                results.values = _list;
                results.count  = _list.size();
            } else { //过滤条件不为空，从原始数据中过滤，并将结果保存在values中
                String prefixString = prefix.toString().toLowerCase();
                final ArrayList<T> values = new ArrayList<T>(originalValues);

                final ArrayList<SelectOption> newValues = new ArrayList<SelectOption>();

                for (T value : values) {
                    final String valueText = value.getTitle().toLowerCase();
                    if (valueText.indexOf(prefixString) != -1) { //过滤条件包含在value中
                        newValues.add(value);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //filterResults 保存题过滤结果
            list = (List<T>)results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                // An empty result invalidates the data set instead of only reporting a change.
                notifyDataSetInvalidated(); //数据无效通知
            }

        }
    }

}
