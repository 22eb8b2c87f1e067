/*
 * Draws the cart's footer bar in one of two modes: a submit bar (select-all checkbox, price line,
 * weight or post-text line, submit button) and an edit bar (select-all, move-to-favorites,
 * delete). setComponent takes a FooterComponent, caches its parts, then refresh() redraws the
 * price, check-all state, button state and weight line from those parts. User taps and select-all
 * changes go out as actions through the shared ActionDispatcher2 instance, and changeStatus picks
 * which bar is visible. Within refresh, setRealPayInfo writes the weight line first and setWeight
 * may then overwrite it, so the order of those calls decides what the line shows.
 */
package com.tmall.wireless.cart.views;

import unnamed.R;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentStatus;
import com.tmall.wireless.cart.Action;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionDispatcher2;
import unnamed.AppResourceIds3.ColorIds;
import unnamed.AppResourceIds3.DimenIds;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import unnamed.CartFeatureManager;
import unnamed.CartParams;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CheckAllComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CheckedQuantity;
import unnamed.ComponentView;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import unnamed.MCartTracers;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PayInfo;
import unnamed.SubmitComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemWeight;

public class TMCartBottomBarView
        extends LinearLayout
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ComponentView {

    /**
     * Selects the bar changeStatus shows: NORMAL shows the submit bar, EDITING shows the edit bar.
     */
    public static enum Status {
        NORMAL,
        EDITING
    }

    private View submitBar;
    private CheckBox submitAllCheckBox;
    /**
     * weightTextView shows post text, a discount title or weight text, depending on the
     * async-check feature flag and showWeight.
     */
    private TextView priceTextView, weightTextView;
    private Button submitBtn;

    private View editBar;
    private CheckBox editAllCheckBox;
    private Button favBtn, deleteBtn;

    /**
     * Parts taken from the footer in setComponent; they stay null until then, and the drawing code
     * checks pay, checkAll and submit for null before use.
     */
    private CheckAllComponent checkAll;
    private PayInfo pay;
    private SubmitComponent submit;
    private FooterComponent footerComponent;
    private CheckedQuantity quantity;
    private ItemWeight weight;

    /**
     * Read only in refresh, so a change takes effect on the next setComponent or refresh call;
     * when true, setWeight may overwrite the weight line, otherwise that line gets the discount
     * click handler.
     */
    public boolean showWeight;

    /**
     * The shared dispatcher singleton; every tap, check and discount tap leaves this view through
     * dispatchAction on it.
     */
    ActionDispatcher2 cartContext;

    public TMCartBottomBarView(Context cxt) {
        this(cxt, null);
    }

    public TMCartBottomBarView(Context cxt, AttributeSet attrs) {
        super(cxt, attrs);
        cartContext = ActionDispatcher2.INSTANCE;
        init(cxt);
    }

    private void init(Context cxt) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater lf = LayoutInflater.from(cxt);

        // Inflated with this view as parent, so the layout's children are attached directly to the
        // bar.
        View view = lf.inflate(R.layout.tm_cart_view_bottom_bar, this);

        submitBar = view.findViewById(R.id.tm_mcart_submit_bar);
        submitAllCheckBox = (CheckBox)submitBar.findViewById(R.id.tm_cart_check);
        priceTextView = (TextView)submitBar.findViewById(R.id.tm_cart_sum_price);
        weightTextView = (TextView) submitBar.findViewById(R.id.tm_cart_sum_weight);
        submitBtn = (Button)submitBar.findViewById(R.id.tm_cart_submit);
        editBar = view.findViewById(R.id.tm_mcart_edit_bar);
        editAllCheckBox = (CheckBox)editBar.findViewById(R.id.tm_mcart_edit_check_all);
        deleteBtn = (Button)editBar.findViewById(R.id.tm_mcart_edit_delete);
        favBtn = (Button)editBar.findViewById(R.id.tm_mcart_edit_move_to_favorites);

        // On Android, setOnClickListener makes the view clickable even with a null listener, so
        // touches on the bar's empty areas are consumed here rather than reaching views behind it.
        setOnClickListener(null);
        submitBtn.setOnClickListener(this);
        favBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        submitAllCheckBox.setOnCheckedChangeListener(this);
        editAllCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * A null component throws NullPointerException and any type other than FooterComponent throws
     * IllegalArgumentException, in both cases before any field changes.
     */
    @Override
    public void setComponent(CartComponent component) {
        if (component == null) {
            throw new NullPointerException("component can't be null");
        }

        if (!(component instanceof FooterComponent)) {
            throw new IllegalArgumentException("Wrong component type : "
                    + component.getClass().getName());
        }

        footerComponent = (FooterComponent)component;
        checkAll = footerComponent.getCheckAll();
        pay = footerComponent.getPayInfo();
        submit = footerComponent.getSubmit();
        weight = footerComponent.getWeight();
        quantity = footerComponent.getQuantity();
        refresh();
    }

    @Override
    public View getView() {
        return this;
    }

    public void refresh() {
        setRealPayInfo();

        setCheckAllState();

        setSubmitInfo();

        if (showWeight) {
            setWeight();
        } else {
            // With a discounted pay, tapping the line sends SHOW_REMIND with an empty map;
            // otherwise the listener is set to null, so a handler from an earlier refresh does not
            // linger.
            weightTextView.setOnClickListener(pay != null && pay.discounted ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartContext.dispatchAction(Action.SHOW_REMIND, null, new HashMap<String, Object>());
                }
            } : null);
        }
    }

    private void setCheckAllState() {
        // Both checkboxes mirror one state, and a missing checkAll counts as unchecked.
        boolean checked = checkAll != null && checkAll.isAllChecked();

        setCheckBoxState(submitAllCheckBox, checked);
        setCheckBoxState(editAllCheckBox, checked);
    }

    /**
     * Without pay info, the price shows the plain sum label and the weight line is cleared.
     */
    private void setRealPayInfo() {
        if (pay != null) {
            priceTextView.setText(getStyledPrice());

            // With async check enabled, the post text moves into the price line and this line
            // shows the discount title instead.
            if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
                weightTextView.setText(getStyledDiscountTitle());
            } else {
                String realWeight = pay.getPostText();
                if (TextUtils.isEmpty(realWeight)) {
                    realWeight = "";
                } else {
                    // For example, post text "abc" becomes " (abc)"; empty post text leaves the
                    // line blank.
                    realWeight = " (" + realWeight + ")";
                }
                weightTextView.setText(realWeight);
            }
        } else {
            priceTextView.setText(R.string.tm_mcart_str_submit_sum);
            weightTextView.setText("");
        }
    }

    /**
     * Builds priceTitle + priceNumber + postText. Red covers the whole price number; the larger
     * font covers only the integer digits after the symbol. Example: a title of length 3 and
     * number "¥12.50" with symbol "¥" give afterPrice=3, bp=4, dotPosition=6, pp=8 and majorEnd=5,
     * so red spans [3,9) ("¥12.50") and the large size spans [4,6) ("12").
     */
    private CharSequence getStyledPrice() {
        Resources res = getResources();
        String priceSymbol, priceNumber, priceTitle, postText;
        CharSequence styledPrice;
        int moneySymbolPosition = -1, dotPosition = -1, afterPrice = -1;

        priceTitle = res.getString(R.string.tm_mcart_str_submit_sum);
        styledPrice = priceTitle;

        // With no price number, the unstyled sum label is returned as is.
        if (!TextUtils.isEmpty(pay.getPriceTitle())) {
            postText = "";

            if (CartFeatureManager.getInstance().isAsyncCheckEnabled()) {
                postText = pay.getPostText();
                if (TextUtils.isEmpty(postText)) {
                    postText = "";
                } else {
                    postText = " (" + postText + ")";
                }
            }
            priceSymbol = pay.getPriceSymbol();
            priceNumber = pay.getPriceTitle();

            afterPrice = priceTitle.length();

            // If the number does not begin with the symbol, bp stays at afterPrice and the large
            // font starts at the number's first character.
            if (!TextUtils.isEmpty(priceSymbol) && priceNumber.startsWith(priceSymbol)) {
                moneySymbolPosition = afterPrice;
            }

            // lastIndexOf uses the last dot; with no dot, majorEnd falls back to pp and the large
            // font runs to the end of the number.
            if (priceNumber.contains(".")) {
                dotPosition = afterPrice + priceNumber.lastIndexOf(".");
            }

            int bp = afterPrice;
            if (moneySymbolPosition != -1) {
                bp = moneySymbolPosition + priceSymbol.length();
            }

            int pp = afterPrice + priceNumber.length() - 1;
            // the larger font covers only the integer part of the price
            int majorEnd = dotPosition == -1 ? pp : dotPosition - 1;

            String completedPostText = priceTitle + priceNumber;
            completedPostText += postText;

            SpannableString spannableString = new SpannableString(completedPostText);
            int postFontSize = res.getDimensionPixelSize(DimenIds.mui_f12_dp);
            int priceFontSize = res.getDimensionPixelSize(DimenIds.mui_f18_dp);

            styledPrice = spannableString;
            int red = res.getColor(ColorIds.mui_c0);
            spannableString.setSpan(new ForegroundColorSpan(red),
                    afterPrice, pp + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan(priceFontSize),
                    bp, majorEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styledPrice;
    }

    /**
     * Returns "" when there is no discount title. Otherwise it returns the title, plus the
     * instruction string when pay is discounted, with the first occurrence of the highlight text
     * coloured red.
     */
    private CharSequence getStyledDiscountTitle() {
        Resources res = getResources();

        int red;
        String tips;
        String hightLightText;
        int startPosition;
        int endPosition;
        CharSequence result = "";
        String discountTitle = pay.getDiscountTitle();
        if (!TextUtils.isEmpty(discountTitle)) {
            if (pay.discounted) {
                tips = discountTitle + getResources().getString(R.string.tm_mcart_str_discount_instruction);
            } else {
                tips = discountTitle + "";
            }
            SpannableString spannableString = new SpannableString(tips);
            result = spannableString;
            hightLightText = pay.getDiscountHighlight();
            if (!TextUtils.isEmpty(hightLightText)) {
                // The highlight is searched for only inside discountTitle; because tips starts
                // with that title, the found offsets are valid in tips too, and nothing is
                // coloured when the highlight is absent.
                startPosition = discountTitle.indexOf(hightLightText);

                if(startPosition!=-1) {
                    endPosition = startPosition + hightLightText.length();
                    red = res.getColor(ColorIds.mui_c0);
                    spannableString.setSpan(new ForegroundColorSpan(red),
                            startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return result;
    }

    /**
     * Overwrites the line only when weight text exists, so otherwise the text from setRealPayInfo
     * stays. Unless the price line already holds it, the post text comes first, joined with a
     * full-width comma.
     */
    private void setWeight() {
        if (pay != null && !TextUtils.isEmpty(pay.getWeightText())) {
            String real = pay.getWeightText();
            if (!CartFeatureManager.getInstance().isAsyncCheckEnabled()
                    && !TextUtils.isEmpty(pay.getPostText())) {
                real = pay.getPostText() + "，" + real;
            }
            weightTextView.setText(real);
        }
    }

    private void setSubmitInfo() {

        // One enabled state drives all three buttons; a missing submit component or DISABLE status
        // disables submit, favorite and delete alike.
        boolean enabled = (submit != null) && (submit.getStatus() != ComponentStatus.DISABLE);
        submitBtn.setEnabled(enabled);
        favBtn.setEnabled(enabled);
        deleteBtn.setEnabled(enabled);

        if (submit != null && !TextUtils.isEmpty(submit.getText())) {
            submitBtn.setText(submit.getText());
        } else {
            // Falls back to the default checkout label when the component gives no text.
            submitBtn.setText(R.string.tm_mcart_str_check_out);
        }
    }

    /**
     * Detaches the listener while setting the state, so a refresh does not fire onCheckedChanged
     * and send a CHECK action back out; the listener is then restored.
     */
    private void setCheckBoxState(CheckBox checkBox, boolean checked) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Dispatches by view id: submit passes the footer component, favorite and delete pass none,
     * and delete asks for the SELECTED items.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tm_cart_submit) {
            MCartTracers.defaultTracer.trace("submit");
            cartContext.dispatchAction(Action.SUBMIT, footerComponent, null);
        } else if (view.getId() == R.id.tm_mcart_edit_move_to_favorites) {
            MCartTracers.defaultTracer.trace("favorite");
            cartContext.dispatchAction(Action.ADD_FAVORITE, null, null);
        } else if (view.getId() == R.id.tm_mcart_edit_delete) {
            MCartTracers.defaultTracer.trace("delete");
            Map<String, ?> bundle = CartParams.of("type", Action.DeleteType.SELECTED);

            cartContext.dispatchAction(Action.DELETE, null, bundle);
        }
    }

    /**
     * Only user taps reach here, because programmatic updates go through setCheckBoxState. Either
     * checkbox updates the local checkAll model, then sends CHECK with type ALL and the new state;
     * the trace fires only when checking, not unchecking.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        if (checked) {
            MCartTracers.defaultTracer.trace("select_all");
        }

        if (checkAll != null) {
            checkAll.setChecked(checked, true);
        }

        Map<String, ?> bundle = CartParams.builder()
                .put("type", (Object)Action.CheckType.ALL)
                .put("object", (Object)checked)
                .build();

        cartContext.dispatchAction(Action.CHECK, footerComponent, bundle);
    }

    /**
     * Any status other than EDITING, including null, shows the submit bar.
     */
    public void changeStatus(Status status) {
        if (status == Status.EDITING) {
            editBar.setVisibility(View.VISIBLE);
            submitBar.setVisibility(View.GONE);
        } else {
            editBar.setVisibility(View.GONE);
            submitBar.setVisibility(View.VISIBLE);
        }
    }
}
