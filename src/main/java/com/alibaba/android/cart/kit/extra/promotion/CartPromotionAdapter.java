/*
 * Binds a list of PromotionInfo entries to ListView rows, each showing a formatted discount,
 * description, validity time and a take button. Rows are reused through a ViewHolder kept in the
 * row tag. The row position is stored on the button, so one shared click listener can find the
 * entry and hand it to the PromotionListener.
 */
package com.alibaba.android.cart.kit.extra.promotion;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.cart.kit.extra.promotion.model.PromotionInfo;
import com.alibaba.android.cart.kit.track.UserTrackKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CartResources;
import unnamed.PageTrackListener;
import unnamed.PriceFormatter;
import unnamed.PromotionListener;
import unnamed.StyleApplier;

public class CartPromotionAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so later edits by the caller and the clear in destroy act on
     * the same list.
     */
    public List<PromotionInfo> mData;
    public PromotionListener mPromotionListener;
    public PageTrackListener mPageTrackListener;

    private Context mContext;

    public CartPromotionAdapter(Context context, PageTrackListener pageTrackListener) {
        mContext = context;
        mPageTrackListener = pageTrackListener;
    }

    public void setPromotionListener(PromotionListener listener) {
        mPromotionListener = listener;
    }

    public void setData(List<PromotionInfo> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null != mData ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An index at or past the end yields null rather than an exception.
        return (mData != null && position < mData.size()) ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views are looked up once; a recycled row gets the same
        // holder back from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(CartResources.layout.ack_promotion_listview_item, null);
            viewHolder.priceView = (TextView) convertView.findViewById(CartResources.id.textview_promotion_price);
            viewHolder.infoView = (TextView) convertView.findViewById(CartResources.id.textview_promotion_info);
            viewHolder.timeView = (TextView) convertView.findViewById(CartResources.id.textview_promotion_time);
            viewHolder.getPromotionView = (TextView) convertView.findViewById(CartResources.id.textview_getpromotion);
            viewHolder.unitView = (TextView) convertView.findViewById(CartResources.id.textview_promotion_unit);

            // One listener instance serves every row; it tells rows apart by the position tag set
            // below.
            viewHolder.getPromotionView.setOnClickListener(takePromotionClickListener);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, because a recycled row still carries the position it last showed.
        if (viewHolder.getPromotionView != null) {
            viewHolder.getPromotionView.setTag(position);
        }

        if (null != mData) {
            PromotionInfo promotionInfo = mData.get(position);

            PriceFormatter.setPriceText(viewHolder.priceView, promotionInfo.discountFee, "");
            viewHolder.infoView.setText(promotionInfo.desc);
            viewHolder.timeView.setText(promotionInfo.validTime);

            String ownNum = promotionInfo.ownNum;
            int intOwnNum = 0;
            // ownNum counts as 0 when it is empty, null or not all digits, so "-1" or "2a" give 0;
            // a digit string past the int range makes parseInt throw.
            if(!TextUtils.isEmpty(ownNum) && TextUtils.isDigitsOnly(ownNum)) {
                intOwnNum = Integer.parseInt(ownNum);
            }

            // The button stays enabled unless the entry cannot be applied and is already owned:
            // canApply false with ownNum "2" disables it, while canApply false with ownNum "" or
            // "0" leaves it enabled.
            if(promotionInfo.canApply || intOwnNum <= 0)   {
                viewHolder.getPromotionView.setClickable(true);
                viewHolder.getPromotionView.setTag(position);
                StyleApplier.apply(viewHolder.getPromotionView, "promotion_item_take_btn_normal");
            }
            else {
                viewHolder.getPromotionView.setClickable(false);
                StyleApplier.apply(viewHolder.getPromotionView, "promotion_item_take_btn_disable");
            }
        }

        // Text styles are reapplied on every bind, so recycled rows look the same as fresh ones.
        applyStyle(viewHolder);

        return convertView;
    }

    private void applyStyle(ViewHolder viewHolder) {
        StyleApplier.apply(viewHolder.infoView, "promotion_item_info");
        StyleApplier.apply(viewHolder.timeView, "promotion_item_time");
        StyleApplier.apply(viewHolder.unitView, "promotion_item_unit");
    }

    public void destroy() {
        mPageTrackListener = null;

        // Clearing empties the caller's list as well, since setData kept its reference; the
        // refresh then shows zero rows.
        if (null != mData) {
            mData.clear();
            mData = null;

            notifyDataSetChanged();
        }
    }

    private final View.OnClickListener takePromotionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == CartResources.id.textview_getpromotion) {
                Integer position = (Integer) v.getTag();
                if (position == null || mData == null) {
                    return;
                }

                // A tag from a row bound before the list shrank can point past the end, so the
                // entry is looked up only within range.
                PromotionInfo promotionInfo = position < mData.size() ? mData.get(position) : null;

                if (mPromotionListener != null && position < mData.size()) {
                    mPromotionListener.onTakePromotion(promotionInfo);
                }

                if (mPageTrackListener != null) {
                    Map<String, Object> propertyMap = new HashMap<String, Object>();
                    propertyMap.put("position", v.getTag());

                    v.getContext();
                    String trackName = UserTrackKey.UT_SHOP_COUPON_DIALOG_ITEM_CLICK.trackName;
                }
            }
        }
    };

    /**
     * Caches the row's text views so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView priceView;
        TextView infoView;
        TextView timeView;
        TextView getPromotionView;
        TextView unitView;
    }
}
