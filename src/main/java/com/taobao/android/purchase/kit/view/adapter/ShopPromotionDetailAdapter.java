/*
 * Shows a list of PromotionItem rows, each with an optional icon, a title and a value, using a
 * view holder kept in each row's tag.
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

import unnamed.ImageLoader2;
import unnamed.PromotionItem;

public class ShopPromotionDetailAdapter extends BaseAdapter {

    private List<PromotionItem> options;

    public ShopPromotionDetailAdapter(List<PromotionItem> options) {
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return options != null ? options.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return options.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {

        PromotionItem option = (PromotionItem)getItem(i);
        ShopPromotionViewHolder viewHolder = null;
        if (view == null) {
            // Inflating against the parent without attaching it gives the row proper layout params
            // from the list.
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.purchase_panel_shoppromotiondetail_item, viewgroup, false);

            viewHolder = new ShopPromotionViewHolder();
            viewHolder.icon = (AliImageView)view.findViewById(R.id.iv_icon);
            viewHolder.title = (TextView)view.findViewById(R.id.tv_title);
            viewHolder.value = (TextView)view.findViewById(R.id.tv_value);
            viewHolder.divider = view.findViewById(R.id.v_divider);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ShopPromotionViewHolder)view.getTag();
        }

        // An empty or null URL hides the icon; otherwise the image is requested at the icon's
        // layout width and height.
        String iconUrl = option.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)){
            viewHolder.icon.setVisibility(View.VISIBLE);
            int w = viewHolder.icon.getLayoutParams().width;
            int h = viewHolder.icon.getLayoutParams().height;
            ImageLoader2.loadImage(option.getIconUrl(), w, h, viewHolder.icon);
        } else {
            viewHolder.icon.setVisibility(View.GONE);
        }

        viewHolder.title.setText(option.getTitle());
        viewHolder.value.setText(option.getValue());

        // The last row's divider is made invisible but keeps its space.
        viewHolder.divider.setVisibility(i == options.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        return view;
    }

    /**
     * Holds the four views found when a row is inflated, so reused rows skip findViewById.
     */
    class ShopPromotionViewHolder {
        AliImageView icon;
        TextView title;
        TextView value;
        View divider;
    }
}
