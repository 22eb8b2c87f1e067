/*
 * Renders the header above a group of cart entries in one of four modes, tried in order. A
 * promotion banner is shown when the group has promotion info, a fixed title layout when
 * isShowTitle is set, and a single text line when a plain title exists; otherwise the whole view
 * is hidden. The banner and text-line modes share the promotion area and take their background
 * from the group's color string. Each call first makes the view visible again, and both clickable
 * modes set or clear the area listener, so one instance can be bound to another component.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tmall.wireless.ui.widget.TMImageView;

import unnamed.AnalyticsTracker;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.ComponentView;
import unnamed.ComponentViewFactory;
import unnamed.GroupComponent;
import unnamed.GroupWrapperComponent;
import unnamed.JumpUtils;
import unnamed.PromotionInfo;
import unnamed.ScreenUtils;

/**
 * 店铺bundle的title
 */
public class TMGroupView extends LinearLayout implements ComponentView {

    /**
     * Holds the group from the latest setComponent call; setBackground reads its color.
     */
    private GroupComponent mGroupComponent;

    private RelativeLayout promotionArea;
    private TMImageView promotionIcon;
    private TextView promotionTitle;
    private TextView promotionGoto;
    private TextView txtTitle;
    private View txtLayout;

    public static class TMGroupViewFactory implements ComponentViewFactory {
        public TMGroupView createGroupView(Context context) {
            return new TMGroupView(context);
        }

        @Override
        public ComponentView create(Context context) {
            return createGroupView(context);
        }
    }

    public TMGroupView(Context context) {
        this(context, null);
    }

    public TMGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttributes();
        inflate(context, R.layout.tm_cart_view_group, this);
        txtLayout = findViewById(R.id.tm_mcart_title_layout);
        txtTitle = (TextView) findViewById(R.id.tm_mcart_title_tv);
        promotionArea = (RelativeLayout) findViewById(R.id.tm_mcart_group_supermarket_promotion);
        promotionIcon = (TMImageView) findViewById(R.id.tm_mcart_promotion_icon);
        promotionTitle = (TextView) findViewById(R.id.tm_mcart_promotion_title);
        promotionGoto = (TextView) findViewById(R.id.tm_mcart_promotion_goto);
    }

    /**
     * The layout is horizontal and vertically centred. The left padding of 36 matches TMDivider's
     * inset, and the right padding comes from the mui_m1 dimension.
     */
    private void setAttributes() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding9  = getContext().getResources().getDimensionPixelSize(R.dimen.mui_m1);

        setPadding(ScreenUtils.dpToPx(36), 0, padding9, 0);
    }

    /**
     * Throws IllegalArgumentException for null or for anything that is not a
     * GroupWrapperComponent; the wrapper's groupInfo field supplies the data.
     */
    @Override
    public void setComponent(final CartComponent component) {
        if (component == null) {
            throw new IllegalArgumentException("component can't be null");
        }
        if (!(component instanceof GroupWrapperComponent)) {
            throw new IllegalArgumentException("Wrong component type : "
                    + getClass().getName() + "; "
                    + GroupComponent.class.getName()
                    + " expected");
        }
        // Undoes a GONE left by an earlier call that hit the empty case.
        setVisibility(VISIBLE);
        GroupComponent groupInfo = ((GroupWrapperComponent) component).groupInfo;
        mGroupComponent = groupInfo;
        final PromotionInfo promotion = groupInfo.getPromotion();

        if(promotion != null) {
            // 大促的group逻辑
            setBackground();
            txtLayout.setVisibility(View.GONE);
            promotionArea.setVisibility(View.VISIBLE);
            String picUrl = promotion.getPicUrl();
            // The icon shows only when a picture url exists; otherwise it collapses.
            if(TextUtils.isEmpty(picUrl)) {
                promotionIcon.setVisibility(View.GONE);
            } else {
                promotionIcon.setImageUrl(picUrl);
                promotionIcon.setVisibility(View.VISIBLE);
            }
            String promotionText = promotion.getPromotionText();
            // Promotion text takes priority and is drawn in mui_c0; without it, the promotion
            // title is shown in mui_c4.
            if(!TextUtils.isEmpty(promotionText)) {
                promotionTitle.setText(promotionText);
                promotionTitle.setTextColor(getResources().getColor(R.color.mui_c0));
            } else {
                promotionTitle.setText(promotion.getPromotionTitle());
                promotionTitle.setTextColor(getResources().getColor(R.color.mui_c4));
            }

            // A jump url enables the goto label (with empty text when gotoText is null) and a
            // click that opens the url, and the listener checks the url again when clicked.
            // Without a url the listener is cleared, so a target from an earlier binding is not
            // kept.
            if(!TextUtils.isEmpty(promotion.getJumpUrl())) {
                promotionGoto.setVisibility(View.VISIBLE);
                String goText = promotion.getGotoText();
                promotionGoto.setText(goText == null ? "" : goText);
                promotionArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(promotion.getJumpUrl())) {
                            JumpUtils.openUrl(TMGroupView.this.getContext(), promotion.getJumpUrl());
                        }
                    }
                });
            } else {
                promotionGoto.setVisibility(View.GONE);
                promotionArea.setOnClickListener(null);
            }
        } else if(mGroupComponent.isShowTitle()) {
            // 套装标题
            setBackgroundColor(Color.argb(255, 255, 255, 255));
            // The background was just set to opaque white. This mode hides the promotion area and
            // shows only the title layout.
            promotionTitle.setTextColor(getResources().getColor(R.color.mui_c4));
            promotionArea.setVisibility(View.GONE);
            txtLayout.setVisibility(View.VISIBLE);
        } else if(!TextUtils.isEmpty(mGroupComponent.getPlainTitle())) {
            // 仅仅是一行文字
            setBackground();
            // Plain text mode reuses the promotion area, with the icon and goto label hidden and
            // no click listener.
            txtLayout.setVisibility(View.GONE);
            promotionArea.setVisibility(View.VISIBLE);
            promotionIcon.setVisibility(View.GONE);
            promotionTitle.setTextColor(getResources().getColor(R.color.mui_c4));
            promotionTitle.setVisibility(View.VISIBLE);
            promotionTitle.setText(mGroupComponent.getPlainTitle());
            promotionGoto.setVisibility(View.GONE);
            promotionArea.setOnClickListener(null);
        } else {
            // 啥都没有，visibility=gone
            setVisibility(View.GONE);
        }
    }

    /**
     * Accepts colors with or without a leading '#', so "ff5000" becomes "#ff5000". An empty string
     * leaves the background as it is. A string that Color.parseColor rejects is logged and also
     * leaves the background unchanged.
     */
    private void setBackground() {
        String color = mGroupComponent.getBackgroundColor();
        if(!TextUtils.isEmpty(color)) {
            if(color.charAt(0) != '#') {
                color = "#" + color;
            }
            try {
                setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                AnalyticsTracker.logError("mcart", "TMGroupView", "wrong color string: " + color, e);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
