/*
 * Base class for each refund list module. updateModuleView logs and stores the ViewModules, sets a
 * default visibility, then calls the subclass's updateModuleViewDelegate to fill its views. It
 * also holds the listener that subclasses call with operation data.
 */
package com.tmall.wireless.refund.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tmall.wireless.refund.model.ViewModules;
import com.tmall.wireless.refund.ui.TMRefundListAdapter;
import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.AnalyticsTracker;

/**
 * view模块基类
 */
public abstract class RefundModuleView extends LinearLayout {

    //数据源
    protected ViewModules mViewModules;

    //按钮操作
    protected TMRefundListAdapter.RefundApiOperateListener mListener;

    public RefundModuleView(Context context) {
        super(context);
    }

    public RefundModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateModuleView(ViewModules data) {
        // String concatenation writes a null data value as "null" instead of throwing.
        AnalyticsTracker.log("trademanager","RefundModuleView",""+data);
        mViewModules = data;
        // Visible only when both the data and its mFields are present; a subclass may change this
        // in its delegate.
        if (mViewModules != null && mViewModules.mFields != null) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }
        //设置数据
        updateModuleViewDelegate();
    }

    /**
     * 子类需实现逻辑
     */
    public abstract void updateModuleViewDelegate();

    /**
     * 设置图片
     */
    protected void setImageDrawable(TMImageView image, String imageUrl) {
        // A null or empty URL leaves the image the view already shows.
        if (!TextUtils.isEmpty(imageUrl)) {
            image.setImageUrl(imageUrl);
        }
    }

    /**
     * 底部按钮点击事件
     */
    public void setOnRefundApiOperateListener(TMRefundListAdapter.RefundApiOperateListener listener) {
        this.mListener = listener;
    }

}
