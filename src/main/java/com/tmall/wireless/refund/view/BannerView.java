/*
 * Shows an image banner whose height is scaled from a ratio string, with an optional close button.
 * Data arrives through the base class's updateModuleView, which stores mViewModules and then calls
 * updateModuleViewDelegate here. A tap on the image opens mLink. A tap on the close button hides
 * the banner and passes mItemClick to the listener.
 */
package com.tmall.wireless.refund.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.Navigator2;
import unnamed.R;
import unnamed.ScreenUtils;
import unnamed.TradeTrackers;

public class BannerView extends RefundModuleView implements View.OnClickListener {
    //banner点击
    private TMImageView mGalleryIv;
    //关闭banner按钮
    private Button mCloseBtn;

    private ViewGroup mRootView;

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With this view given as the parent, inflate attaches the layout to this view and returns
        // it, so mRootView is this view and hiding it hides the whole banner.
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tm_refund_banner_view, this);
        mGalleryIv = (TMImageView) mRootView.findViewById(R.id.gallery_iv);
        mCloseBtn = (Button) mRootView.findViewById(R.id.gallery_close_btn);
        mGalleryIv.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
    }

    @Override
    public void updateModuleViewDelegate() {
        // Only a case-insensitive "YES" shows the close button; null or any other value hides it.
        if ("YES".equalsIgnoreCase(mViewModules.mFields.mCanClose)) {
            mCloseBtn.setVisibility(View.VISIBLE);
        } else {
            mCloseBtn.setVisibility(View.GONE);
        }

        setImageDrawable(mGalleryIv, mViewModules.mFields.mContent);
        ViewGroup.LayoutParams param = mGalleryIv.getLayoutParams();
        // The image height is the ratio times the screen width, so a ratio of "0.25" on a
        // 1080-pixel-wide screen gives 270. A missing or unparsable ratio gives 0.
        param.height = (int) (getRate() * ScreenUtils.getScreenWidth());
        mGalleryIv.setLayoutParams(param);
    }

    @Override
    public void onClick(View v) {
        if (v == mGalleryIv) {
            // With a null or empty link, taps on the image do nothing and no event is tracked.
            if (!TextUtils.isEmpty(mViewModules.mFields.mLink)) {
                TradeTrackers.tradeManagerLogger.trackEvent("refund_banner_click");
                Navigator2.from(getContext()).withUrl(mViewModules.mFields.mLink).open();
            }
        } else if (v == mCloseBtn) {
            // 关闭
            mRootView.setVisibility(View.GONE);

            // The banner is already hidden at this point, even when there is no listener or click
            // data to report.
            if (this.mListener != null && this.mViewModules.mItemClick != null) {
                TradeTrackers.tradeManagerLogger.trackEvent("refund_banner_close_click");
                this.mListener.onRefundApiOperate(this.mViewModules.mItemClick);
            }
        }
    }

    public float getRate() {
        // Stays 0 when mRatio is null or fails to parse; the parse exception is swallowed.
        float rate = 0f;
        if (mViewModules.mFields.mRatio != null) {
            try {
                rate = Float.parseFloat(mViewModules.mFields.mRatio);
            } catch (Exception e) {
            }
        }

        return rate;
    }
}
