package com.tmall.wireless.refund.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import unnamed.ResourceIds5;

/**
 * 订单金额模块
 */
public class OrderFeeView extends RefundModuleView {

    private TextView mOrderFee;

    public OrderFeeView(Context context) {
        super(context);
        init();
    }

    public OrderFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(ResourceIds5.LayoutIds.tm_refund_order_fee_view, this);
        mOrderFee = (TextView) findViewById(ResourceIds5.ViewIds.order_fee);
    }

    @Override
    public void updateModuleViewDelegate() {
        if (mViewModules != null && mViewModules.mFields != null) {
            String descFormat = getContext().getString(ResourceIds5.StringIds.refund_order_fee_format);
            // The format resource receives the trade fee first and the refund fee second. Its
            // placeholders must follow that order. The result is parsed as HTML.
            mOrderFee.setText(Html.fromHtml(String.format(descFormat, mViewModules.mFields.mTradeFee, mViewModules.mFields.mRefundFee)));
        }
    }
}
