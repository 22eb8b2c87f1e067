/*
 * Shows the shop icon, the shop name and the order status. A tap on the module opens the order's
 * URL or, when there is none, the seller's shop.
 */
package com.tmall.wireless.refund.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.JumpUtils;
import unnamed.R;
import unnamed.SpmUtils;

/**
 * 订单详情（购物）模块
 */
public class OrderDescView extends RefundModuleView implements View.OnClickListener {
    /**
     * 店铺icon
     **/
    private TMImageView mShopIcon;

    /**
     * 标题
     **/
    private TextView mShopTitle;

    /**
     * 状态描述
     **/
    private TextView mOrderStatus;

    public OrderDescView(Context context) {
        super(context);
        init();
    }

    public OrderDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.tm_refund_order_desc_view, this);
        // The whole module acts as one tap target.
        setOnClickListener(this);
        mShopIcon = (TMImageView) findViewById(R.id.order_shop_icon);
        mShopTitle = (TextView) findViewById(R.id.order_desc_title);
        mOrderStatus = (TextView) findViewById(R.id.order_desc_status);
    }

    @Override
    public void updateModuleViewDelegate() {
        if (mViewModules != null && mViewModules.mFields != null) {
            setImageDrawable(mShopIcon, mViewModules.mFields.mShopIcon);
            // Two spaces and ">" are appended to the name; a null name would show as the text
            // "null".
            mShopTitle.setText(mViewModules.mFields.mShopName + "  >");
            mOrderStatus.setText(mViewModules.mFields.mStatusDesc);
        }
    }

    @Override
    public void onClick(View v) {
        if (mViewModules != null && mViewModules.mFields != null) {
            // A non-empty mUrl takes precedence; a null or empty one falls back to opening the
            // shop by mSellerId.
            if (!TextUtils.isEmpty(mViewModules.mFields.mUrl)) {
                JumpUtils.openUrl(getContext(), mViewModules.mFields.mUrl);
            } else{
                // The tracking string is built from fixed arguments, so every shop opened from
                // this module carries the same value.
                String strSpmUrl = SpmUtils.buildSpmUrl("7768378", "RefundList", 2);
                JumpUtils.openShop(getContext(), mViewModules.mFields.mSellerId, -1, strSpmUrl);
            }
        }
    }
}
