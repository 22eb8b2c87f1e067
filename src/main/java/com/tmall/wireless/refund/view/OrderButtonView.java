/*
 * Builds a row of action buttons from mButtonList and rebuilds the row each time data is bound.
 * Each button takes its style from mBgColor and its label from mName, and a tap hands that
 * button's ApiOperateData to the listener. A missing or empty list hides the whole module.
 */
package com.tmall.wireless.refund.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tmall.wireless.refund.model.ApiOperateData;

import unnamed.R;
import unnamed.ResourceIds5;

/**
 * 操作按钮模块
 */
public class OrderButtonView extends RefundModuleView {

    //操作按钮
    private LinearLayout mButtonGroup;

    /**
     * Pixel height given to every button, read once from a dimension resource in init.
     */
    private int height;

    /**
     * Pixel margin used on the top, right and bottom of every button.
     */
    private  int margins;

    public OrderButtonView(Context context) {
        super(context);
        init();
    }

    public OrderButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.tm_refund_order_button_view, this);
        height=getContext().getResources().getDimensionPixelOffset(ResourceIds5.DimenIds.standard_width15);
        margins=getContext().getResources().getDimensionPixelOffset(ResourceIds5.DimenIds.standard_width3);
        mButtonGroup = (LinearLayout) findViewById(R.id.refund_button_group);
    }

    @Override
    public void updateModuleViewDelegate() {
        // This replaces the visibility set by the base class. The module shows whenever there is
        // at least one button, even if mFields is null.
        if (mViewModules != null && mViewModules.mButtonList != null && mViewModules.mButtonList.size() > 0) {
            this.setVisibility(View.VISIBLE);
            // Clearing first keeps buttons from piling up when the same view is bound again.
            mButtonGroup.removeAllViews();
            for (ApiOperateData operateData : mViewModules.mButtonList) {
                addOperateButton(mButtonGroup, operateData);
            }
        } else {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * 添加按钮
     *
     * @param buttonGroup  按钮容器
     * @param operateData 按钮
     */
    private void addOperateButton(LinearLayout buttonGroup, final ApiOperateData operateData) {
        // Null entries in the list are skipped.
        if (operateData != null) {
            Button actionBtn = null;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Only an exact, case-sensitive "red" picks the red layout; null or any other value
            // gets the gray one.
            if ("red".equals(operateData.mBgColor)) {
                // Inflated without a parent, so its layout params are set when it is added below.
                actionBtn = (Button) inflater.inflate(R.layout.tm_refund_button_view_red, null);
            } else {
                actionBtn = (Button) inflater.inflate(R.layout.tm_refund_button_view_gray, null);
            }

            actionBtn.setText(operateData.mName);
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mListener is read at tap time, so a listener set after binding still gets
                    // the tap.
                    if (mListener != null) {
                        mListener.onRefundApiOperate(operateData);
                    }
                }
            });

            LinearLayout.LayoutParams param= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
            // There is no left margin, so each button's right margin is the only gap before the
            // next button.
            param.setMargins(0, margins, margins, margins);
            buttonGroup.addView(actionBtn, param);
        }
    }
}
