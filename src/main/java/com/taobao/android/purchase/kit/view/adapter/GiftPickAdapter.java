/*
 * Supplies list rows for gift items, each showing an image, title, quantity, a zero price, a
 * status label and a check box that mirrors the gift's selected flag. Rows are recycled through a
 * ViewHolder tag. getView sets the check state and bindView redraws the other fields on every
 * call, so no recycled row keeps old data.
 */
package com.taobao.android.purchase.kit.view.adapter;

import unnamed.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;

import java.util.List;

import unnamed.GiftItem;
import unnamed.ImageLoader2;

public class GiftPickAdapter extends BaseAdapter {
    private Context context;
    private List<GiftItem> gifts;

    public GiftPickAdapter(Context context, List<GiftItem> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never reached for it.
        return gifts != null ? gifts.size() : 0;
    }

    @Override
    public GiftItem getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so root layout attributes that depend on a parent are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.purchase_panel_gift_item, null);
            view.setTag(viewHolder);

            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.item_check);
            viewHolder.imageView = (AliImageView) view.findViewById(R.id.item_image);
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.extraView = (TextView) view.findViewById(R.id.item_extra);
            viewHolder.quantityView = (TextView) view.findViewById(R.id.item_quantity);
            viewHolder.priceView = (TextView) view.findViewById(R.id.item_price);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind because a recycled row would otherwise keep the check state of the
        // gift it showed before.
        viewHolder.checkBox.setChecked(getItem(position).isSelected());

        bindView(viewHolder, position);

        return view;
    }

    /**
     * The price always reads the gift's prefix followed by 0.00. Valid gifts get the first label
     * and a visible box. Invalid gifts get the second label and an invisible box, which still
     * takes up its space so the row content stays aligned.
     */
    private void bindView(ViewHolder viewHolder, int position) {
        GiftItem gift = getItem(position);
        if (gift != null) {
            boolean isValid = gift.isValid();
            viewHolder.titleView.setText(gift.getTitle());
            viewHolder.priceView.setText(gift.getPricePrefix() + "0.00");
            // A quantity of 3 shows as x3.
            viewHolder.quantityView.setText("x" + gift.getQuantity());
            ImageLoader2.displayImage(gift.getImageUrl(), viewHolder.imageView);
            viewHolder.extraView.setText(isValid ? "赠品" : "已领完");
            if (isValid) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkBox.setVisibility(View.INVISIBLE);
            }
        }
    }

    static class ViewHolder {
        public AliImageView imageView;
        public CheckBox checkBox;
        public TextView titleView;
        public TextView extraView;
        public TextView quantityView;
        public TextView priceView;
    }

}
