/*
 * Builds the empty-cart row for the cart list. At construction it reads the tmall-empty-cart skin
 * config into a TipInfo. If that config exists and sets the atmosphere flag, a custom layout with
 * icon, title, highlighted subtitle and an action button leading to the configured URL is shown;
 * otherwise a standard TMEmptyView with its button hidden is shown. The view is chosen once at
 * creation and sized to full width by 334dp, and binding does nothing, so later data never changes
 * it.
 */
package com.tmall.wireless.mcartv2.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tmall.wireless.skin.TMSkinResMgr;
import com.tmall.wireless.ui.widget.TMEmptyView;
import com.tmall.wireless.ui.widget.TMImageView;

import org.json.JSONObject;

import unnamed.CartEngine;
import unnamed.Component;
import unnamed.DisplayUtils;
import unnamed.EmptyComponent;
import unnamed.Navigator;
import unnamed.R;
import unnamed.ViewHolder;
import unnamed.ViewHolderFactory;
import unnamed.ViewUtils;

/**
 * 空购物车，额外文案
 * */
public class TMEmptyViewHolder extends ViewHolder {
    /**
     * Lets the cart engine create this holder for EmptyComponent entries.
     */
    public static final ViewHolderFactory<View, EmptyComponent, TMEmptyViewHolder> FACTORY = new ViewHolderFactory<View, EmptyComponent, TMEmptyViewHolder>() {
        @Override
        public TMEmptyViewHolder create(Context context, CartEngine<?, ? extends Component<?>> cartPipeline) {
            return new TMEmptyViewHolder(context, cartPipeline, EmptyComponent.class);
        }
    };

    /**
     * Null when the skin config is absent, which always leads to the default view.
     */
    public TipInfo tipInfo;

    public TMEmptyViewHolder(@NonNull Context context, CartEngine cartPipeline, Class clazz) {
        super(context, cartPipeline, clazz);
        initTipInfo();
    }

    private void initTipInfo() {
        // Read once per holder, so config changes reach only holders created afterwards.
        JSONObject emptyCart = TMSkinResMgr.getInstance().getConfig("tmall-empty-cart");
        if (emptyCart != null) {
            tipInfo = new TipInfo(emptyCart);
        }

    }

    @Override
    protected void onBind(Object bean) {

    }

    @Override
    protected View onCreateView(@Nullable ViewGroup parent) {
        return createView(parent);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {

    }

    private View createView(ViewGroup parent) {
        View emptyView = chooseView();
        ViewGroup.LayoutParams layoutParams;
        // LayoutParams must match the parent type: a ListView parent gets ListView.LayoutParams,
        // any other parent gets FrameLayout params. The height is 334dp either way.
        if (parent instanceof ListView) {
            layoutParams = new ListView.LayoutParams(
                    ListView.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(mContext, 334.0F));
        } else {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(mContext, 334.0F));
        }
        emptyView.setLayoutParams(layoutParams);
        return emptyView;
    }

    private View chooseView() {
        // The atmosphere layout is used only when the config loaded and its flag read true.
        if (tipInfo != null && tipInfo.isAtmosphere) {
            return createAtmosphereView();
        }
        return createDefaultView();
    }

    private View createDefaultView() {
        final TMEmptyView emptyCartView = new TMEmptyView(mContext);
        emptyCartView.setIconFontText(R.string.iconfont_mcart);
        emptyCartView.setDescription(R.string.tm_mcart_str_empty_cart);
        emptyCartView.setActionBtnText(R.string.tm_mcart_str_to_shopping);
        // The listener is attached, but the button is hidden right after, so it cannot be tapped
        // as built.
        emptyCartView.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.from(TMEmptyViewHolder.this.mContext).to("maintab_home").open();
            }
        });
        emptyCartView.hideActionBtn();
        return emptyCartView;
    }

    private View createAtmosphereView() {
        TMCartEmptyView emptyView = new TMCartEmptyView(mContext, tipInfo);
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actionUrl is checked at click time; with an empty URL the tap does nothing.
                if (tipInfo != null && !TextUtils.isEmpty(tipInfo.actionUrl)) {
                    Navigator.from(TMEmptyViewHolder.this.mContext).to(tipInfo.actionUrl).open();
                }
            }
        };
        emptyView.setActionListener(listener);
        return emptyView;
    }

    static class TMCartEmptyView extends LinearLayout {
        private TMImageView emptyIcon;
        private TextView tvTitle;
        private Button btnAction;
        private TipInfo emptyCartTipInfo;
        private TextView tvSubTitle;

        public TMCartEmptyView(Context context, TipInfo emptyCartTipInfo) {
            super(context, null);
            this.emptyCartTipInfo = emptyCartTipInfo;
            initView();
            initData();

        }

        private void initView() {
            // Inflates into this LinearLayout itself, so the child ids below are found on this
            // view.
            inflate(getContext(), R.layout.tm_mcart_view_empty, this);
            emptyIcon = (TMImageView) findViewById(R.id.tm_cart_empty_icon);
            btnAction = (Button) findViewById(R.id.tm_empty_view_btn_action);
            tvTitle = (TextView) findViewById(R.id.tm_empty_view_txt_tip1);
            tvSubTitle = (TextView) findViewById(R.id.tm_empty_view_txt_tip2);
        }

        private void initData() {
            bindAtmosphereData();

        }

        private void bindAtmosphereData() {
            // Without a TipInfo every child keeps the layout's own content.
            if (emptyCartTipInfo != null) {
                if (!TextUtils.isEmpty(emptyCartTipInfo.iconUrl)) {
                    ViewUtils.loadImage(emptyIcon, emptyCartTipInfo.iconUrl, -1);
                }
                bindTitleData();
                bindSubTitleData();
                bindActionBtnData();
            }
        }

        private void bindTitleData() {
            if (!TextUtils.isEmpty(emptyCartTipInfo.title)) {
                tvTitle.setText(emptyCartTipInfo.title);
            }
        }

        private void bindSubTitleData() {
            final String subTitle = emptyCartTipInfo.subTitle;
            if (!TextUtils.isEmpty(subTitle)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(subTitle);
                String highlight = emptyCartTipInfo.highlight;
                // Colors the first occurrence of highlight. Example: subTitle "abcdef" and
                // highlight "cd" give index 2 and end 4, so "cd" is colored; an empty or absent
                // highlight gives -1 and plain text.
                int index = TextUtils.isEmpty(highlight) ? -1 : subTitle.indexOf(highlight);
                if (index >= 0) {
                    int endIndex = index + highlight.length();
                    if (endIndex > subTitle.length()) {
                        endIndex = subTitle.length();
                    }
                    // EXCLUSIVE_INCLUSIVE also extends the color over text inserted right after
                    // the highlight.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F81131")), index, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tvSubTitle.setText(spannableStringBuilder);
            }

        }

        private void bindActionBtnData() {
            ViewUtils.setText(btnAction, emptyCartTipInfo.actionTitle);
        }

        public void setActionListener(View.OnClickListener actionListener) {
            btnAction.setOnClickListener(actionListener);
        }
    }

    /**
     * Parsed skin config; only isAtmosphere has a non-null default, so the string fields stay null
     * when the config is missing.
     */
    static class TipInfo {
        public boolean isAtmosphere = false;
        public String iconUrl;
        public String title;
        public String subTitle;
        public String highlight;
        public String actionTitle;
        public String actionUrl;

        /**
         * A missing "emptycartIsAtmosphere" throws, so all fields keep their defaults. Any other
         * missing key leaves only its own field null; the remaining fields are still read.
         */
        public TipInfo(JSONObject data) {
            if (data != null) {
                try {
                    isAtmosphere = data.getBoolean("emptycartIsAtmosphere");
                    iconUrl = data.optString("iconUrl", null);
                    title = data.optString("title", null);
                    subTitle = data.optString("subTitle", null);
                    highlight = data.optString("highlight", null);
                    actionTitle = data.optString("actionTitle", null);
                    actionUrl = data.optString("actionUrl", null);
                } catch (Exception e) {//ignore
                }
            }
        }
    }

}
