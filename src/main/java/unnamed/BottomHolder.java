/*
 * Builds the bottom bar with the total price and submit button from a synthetic block component,
 * whose titleComponent supplies the price and subtitleComponent the button. onBindComponent stores
 * both sub-components in fields, and onClick later reads them to choose which event to post
 * through the context's event center. The button starts disabled and becomes enabled only on a
 * bind with a button component whose status is not DISABLE.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.android.purchase.protocol.event.EventIds;

@ScanEvent
public class BottomHolder extends BaseComponentPanel implements View.OnClickListener {

    private TextView titleView;
    private TextView priceView;
    private Button submitButton;
    private PriceComponent priceComponent;
    private ButtonComponent buttonComponent;

    public BottomHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(this.context, R.layout.purchase_holder_bottom, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        submitButton = (Button) view.findViewById(R.id.btn_sumit);
        submitButton.setEnabled(false);//默认是不可点击的
        submitButton.setOnClickListener(this);
        return view;
    }

    @Override
    protected void onBindComponent() {
        SyntheticBlockComponent component = (SyntheticBlockComponent)this.component;
        //绑定数据
        if(component != null){
            if(component.titleComponent != null){
                this.priceComponent = component.titleComponent;
                String label = this.context.getString(R.string.purchase_bottom_label);
                // The label resource is a format string that is filled with the price label value
                // and then parsed as HTML, so markup in either is rendered as styling.
                String text = String.format(label,priceComponent.getLabelValue());
                titleView.setText(Html.fromHtml(text));
                priceView.setText(priceComponent.getCurrencySymbol() + priceComponent.getAmount());
                priceView.setTextColor(this.context.getResources().getColor(R.color.purchase_price));
            }else{
                titleView.setText(this.context.getString(R.string.purchase_total_price));
                String currentSymbol = null;
                if(component.subtitleComponent != null){
                    currentSymbol = component.subtitleComponent.getPriceText();
                }else{
                    currentSymbol = this.context.getString(R.string.current_symbol);
                }
                priceView.setText(currentSymbol+this.context.getString(R.string.purchase_price_zero));
                priceView.setTextColor(this.context.getResources().getColor(R.color.Purchase_Title));
            }
            if(component.subtitleComponent != null){
                // The fields are overwritten only when a sub-component is present, so a bind
                // without one leaves the previous value for onClick.
                this.buttonComponent = component.subtitleComponent;
                if(!TextUtils.isEmpty(buttonComponent.getText()))
                    submitButton.setText(buttonComponent.getText());
                submitButton.setEnabled(buttonComponent.status != ComponentStatus.DISABLE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        EventCenter eventCenter = EventCenterFactory.getEventCenter(context);
        // An empty event URL and an empty event param on the button mean a plain submit that
        // carries the price component; anything else posts EVENT_ID_SHOW_YUSHOU with the button
        // component.
        boolean isOpenEvent = TextUtils.isEmpty(buttonComponent.getEventUrl()) && TextUtils.isEmpty(buttonComponent.getEventParam());
        if(isOpenEvent){
           eventCenter.post(new ComponentEvent(context,this.priceComponent,EventIds.EVENT_ID_SUBMIT));
        }else{
            eventCenter.post(new ComponentEvent(context,this.buttonComponent, EventIds.EVENT_ID_SHOW_YUSHOU));
        }
    }

}
