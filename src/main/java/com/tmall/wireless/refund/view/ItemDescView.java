/*
 * Shows a product image, an HTML-formatted title and an SKU line for one refund item, and forwards
 * taps on the module to the listener as mItemClick.
 */
package com.tmall.wireless.refund.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.R;

/**
 * 商品描述模块
 */
public class ItemDescView extends RefundModuleView implements View.OnClickListener {

    /**
     * 商品icon
     **/
    private TMImageView mItemImage;

    /**
     * 商品标题
     **/
    private TextView mItemTitle;

    /**
     * 商品sku
     **/
    private TextView mItemSku;

    public ItemDescView(Context context) {
        super(context);
        init();
    }

    public ItemDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.tm_refund_item_desc_view, this);
        // The listener is set on the module view itself rather than on a child view.
        setOnClickListener(this);
        mItemImage = (TMImageView) findViewById(R.id.refund_item_img);
        mItemTitle = (TextView) findViewById(R.id.refund_item_title);
        mItemSku = (TextView) findViewById(R.id.refund_item_sku);
    }

    @Override
    public void updateModuleViewDelegate() {
        if (mViewModules != null && mViewModules.mFields != null) {
            // A null or empty picture URL leaves the image view unchanged.
            setImageDrawable(mItemImage, mViewModules.mFields.mItemPic);
            // Html.fromHtml turns markup in the title into styled text instead of showing the
            // tags.
            mItemTitle.setText(Html.fromHtml(mViewModules.mFields.mItemTitle));
            mItemSku.setText(mViewModules.mFields.mItemSku);
        }
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless both a listener and mItemClick are present.
        if (this.mListener != null && this.mViewModules.mItemClick != null) {
            this.mListener.onRefundApiOperate(this.mViewModules.mItemClick);
        }
    }
}
