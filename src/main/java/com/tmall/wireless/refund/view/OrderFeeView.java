/*
 * Shows the trade amount and the refund amount on one line by filling a string-resource format and
 * rendering the result as HTML.
 */
package com.tmall.wireless.refund.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import unnamed.R;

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
        LayoutInflater.from(getContext()).inflate(R.layout.tm_refund_order_fee_view, this);
        mOrderFee = (TextView) findViewById(R.id.order_fee);
    }

    @Override
    public void updateModuleViewDelegate() {
        if (mViewModules != null && mViewModules.mFields != null) {
            String descFormat = getContext().getString(R.string.refund_order_fee_format);
            // mTradeFee fills the first format slot and mRefundFee the second. The filled text is
            // then parsed as HTML, so any markup in the resource styles the amounts.
            mOrderFee.setText(Html.fromHtml(String.format(descFormat, mViewModules.mFields.mTradeFee, mViewModules.mFields.mRefundFee)));
        }
    }
}
