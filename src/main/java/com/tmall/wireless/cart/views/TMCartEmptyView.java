/*
 * Shows the empty-cart placeholder: a layout with an icon, a title, a subtitle and an action
 * button, filled once in the constructor from an EmptyCartInfo. When the info is null, the
 * layout's own defaults stay. The host hooks the button up through setActionListener.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.AppResourceIds3.ViewIds;
import unnamed.EmptyCartInfo;
import unnamed.ImageUtils2;

public class TMCartEmptyView extends LinearLayout {

    private TMImageView emptyIcon;
    private Button btnAction;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private EmptyCartInfo emptyCartTipInfo;

    /**
     * Data is bound only here; later changes to tipInfo are not reflected.
     */
    public TMCartEmptyView(Context context, EmptyCartInfo tipInfo) {
        super(context, null);
        this.emptyCartTipInfo = tipInfo;
        initView(context);
        initData();
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.tm_cart_view_empty_cart, this);

        emptyIcon = (TMImageView)findViewById(R.id.tm_cart_empty_icon);
        btnAction = (Button)findViewById(ViewIds.tm_empty_view_btn_action);
        tvTitle = (TextView)findViewById(R.id.tm_empty_view_txt_tip1);
        tvSubTitle = (TextView)findViewById(R.id.tm_empty_view_txt_tip2);
    }

    private void initData() {
        bindAtmosphereData();
    }

    private void bindAtmosphereData() {
        if (emptyCartTipInfo == null) {
            return;
        }

        // The icon is loaded only for a non-empty URL, so the layout's default icon otherwise
        // stays.
        if (!TextUtils.isEmpty(emptyCartTipInfo.iconUrl)) { ImageUtils2.loadImage(emptyIcon, emptyCartTipInfo.iconUrl, -1); }
        bindTitleData();
        bindSubTitleData();
        bindActionBtnData();
    }

    private void bindTitleData() {
        if (!TextUtils.isEmpty(emptyCartTipInfo.title)) {
            tvTitle.setText(emptyCartTipInfo.title);
        }
    }

    /**
     * Colours the first occurrence of the highlight inside the subtitle; for example, subtitle "Go
     * shop now" with highlight "shop" gives start 3 and end 7.
     */
    private void bindSubTitleData() {
        String subTitle = emptyCartTipInfo.subTitle;
        if (!TextUtils.isEmpty(subTitle)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(subTitle);
            String high = emptyCartTipInfo.highlight;
            int start = TextUtils.isEmpty(high) ? -1 : subTitle.indexOf(high);
            if (start >= 0) {
                int end = start + high.length();
                if (end > subTitle.length()) {
                    end = subTitle.length();
                }
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F81131")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvSubTitle.setText(ssb);
        }
    }

    private void bindActionBtnData() {
        // Unlike the title and subtitle, this is called even when actionTitle is empty.
        ImageUtils2.setButtonText(btnAction, emptyCartTipInfo.actionTitle);
    }

    /**
     * Safe to call any time after construction, since btnAction is looked up in the constructor.
     */
    public void setActionListener(View.OnClickListener onClickListener) {
        btnAction.setOnClickListener(onClickListener);
    }
}
