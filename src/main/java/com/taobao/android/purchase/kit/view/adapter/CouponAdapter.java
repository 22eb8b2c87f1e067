/*
 * Supplies one list row for each coupon option in the list given at construction. Each row shows
 * an optional icon, a title, a value and a description, with a separator under every row but the
 * last.
 */
package com.taobao.android.purchase.kit.view.adapter;

import unnamed.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;

import java.util.List;

import unnamed.CouponOption;
import unnamed.ImageLoader2;

public class CouponAdapter extends BaseAdapter {
    private List<CouponOption> options;
    public CouponAdapter(List<CouponOption> options) {
        this.options = options;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never reached for it.
        return options != null ? options.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return options.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponOption option = (CouponOption) getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated and its views are cached in a ViewHolder tag; recycled rows reuse
        // that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_panel_coupon_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iconView = (AliImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.tv_value);
            viewHolder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.dividerView = convertView.findViewById(R.id.v_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String iconUrl = option.getIconUrl();
        // Rows without an icon URL hide the icon, so a recycled row never keeps the previous row's
        // icon visible.
        if (!TextUtils.isEmpty(iconUrl)) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            ImageLoader2.displayImage(option.getIconUrl(), viewHolder.iconView);
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
        }

        viewHolder.titleView.setText(option.getTitle());
        viewHolder.valueView.setText(option.getValue());
        viewHolder.descView.setText(option.getDesc());
        // The last row hides its divider but keeps its space; with 3 options, only position 2
        // hides it.
        viewHolder.dividerView.setVisibility(position == options.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }

    class ViewHolder {
        AliImageView iconView;
        TextView titleView;
        TextView valueView;
        TextView descView;
        View dividerView;
    }

}
