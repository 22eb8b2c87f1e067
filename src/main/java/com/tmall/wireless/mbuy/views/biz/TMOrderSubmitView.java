/*
 * Renders the order footer: a divider, the amount to pay and a submit button. The pay component
 * fills the title and price, the submit component sets the button text and whether it is enabled,
 * and a tap hands a submit action to the trade helper. The button starts disabled and is enabled
 * only in setSubmitOrderComponent, so a submit component is in place before a click reaches
 * onClick.
 */
package com.tmall.wireless.mbuy.views.biz;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.tmall.wireless.mbuy.datatype.TMTradeAction;
import com.tmall.wireless.util.TMStaUtil;

import unnamed.DividerUtils;
import unnamed.PriceUtils;
import unnamed.R;
import unnamed.TMMbuyComponent;
import unnamed.TMMbuyPayComponent;
import unnamed.TMMbuySubmitComponent;
import unnamed.TMTradeHelper;

public class TMOrderSubmitView extends LinearLayout implements View.OnClickListener{

    private TextView titleView;
    private TextView priceView;
    private Button submitButton;

    private TMMbuyPayComponent payComponent;
    private TMMbuySubmitComponent submitComponent;

    private TMTradeHelper tradeHelper;

    public TMOrderSubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Obtained once through getInstance and used for every submit from this view.
        tradeHelper = TMTradeHelper.getInstance();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        // Added before the inflated layout so the divider sits above it in this vertical layout.
        addView(DividerUtils.createDivider(context));

        View view = LayoutInflater.from(getContext()).inflate(R.layout.tm_mbuy_order_pay, this);
        titleView = (TextView)view.findViewById(R.id.order_confrim_footer_title);
        priceView = (TextView)view.findViewById(R.id.order_confrim_footer_title_price);
        submitButton = (Button)view.findViewById(R.id.order_confrim_footer_btn_txt);
        submitButton.setEnabled(false);

        submitButton.setOnClickListener(this);
    }

    /**
     * Null raises an exception; pay and submit components go to their own setters, and any other
     * type is ignored.
     */
    public void setComponent (TMMbuyComponent component) {
        if (component == null) {
            throw new IllegalArgumentException("component can't be null");
        }

        if (component instanceof TMMbuyPayComponent) {
            setComponentImpl((TMMbuyPayComponent)component);
        } else if (component instanceof TMMbuySubmitComponent) {
            setSubmitOrderComponent((TMMbuySubmitComponent) component);
        }

    }

    private void setComponentImpl(TMMbuyPayComponent component) {
        this.payComponent = component;

        if (payComponent != null) {
            // The pay text is placed into a resource pattern and the result is parsed as HTML, so
            // markup in either is rendered rather than shown.
            String htmlDesc = String.format(getContext().getString(R.string.tm_str_order_confirm_submit_pay_pattern),
                    payComponent.getPayText());
            titleView.setText(Html.fromHtml(htmlDesc));
            priceView.setText(PriceUtils.format(payComponent.getPrice(), getContext()));
        }
    }

    public void setSubmitOrderComponent(TMMbuySubmitComponent component) {
        if (component == null) {
            return;
        }

        submitComponent = component;

        // An empty button text keeps whatever text the layout already gives the button.
        if (! TextUtils.isEmpty(component.getButtonText())) {
            submitButton.setText(component.getButtonText());
        }

        // Enabled for any status other than DISABLE.
        submitButton.setEnabled(submitComponent.getStatus() == ComponentStatus.DISABLE ? false : true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.order_confrim_footer_btn_txt) {
            // Records a 'submit' event first, whichever submit path follows.
            TMStaUtil.commitEvent("submit",null);
            // With both pre-sale text and description empty the order goes out as a normal submit
            // carrying the pay component; if either is set, the pre-sale action is sent with the
            // submit component instead.
            if (TextUtils.isEmpty(submitComponent.getPreSaleText()) && TextUtils.isEmpty(submitComponent.getPreSaleDesc())) {
                tradeHelper.execute(TMTradeAction.Submit, payComponent, null);
            } else {
                // 预售订单提交
                tradeHelper.execute(TMTradeAction.SubmitWithYushou, submitComponent, null);
            }
        }
    }
}
