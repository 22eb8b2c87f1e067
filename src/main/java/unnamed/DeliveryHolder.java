/*
 * Shows the chosen delivery method as a title and an option name, reusing the generic select row
 * layout. Binding fills the two text views that createView found.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class DeliveryHolder extends BaseComponentPanel {

    @BindEvent(a = 1014)
    public View rootView;

    private TextView titleView;
    private TextView descView;

    public DeliveryHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        this.rootView = View.inflate(context, R.layout.purchase_holder_select, null);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.descView = (TextView) this.rootView.findViewById(R.id.tv_desc);

        return rootView;
    }

    @Override
    protected void onBindComponent() {
        DeliveryComponent deliveryComponent = (DeliveryComponent) this.component;
        String optionName = deliveryComponent.getOptionName();
        // Only a null name gets the not-selected placeholder; an empty name is shown as it is,
        // which leaves the value side blank.
        if (optionName == null) {
            optionName = "未选择";
        }

        this.titleView.setText(deliveryComponent.getTitle());
        this.descView.setText(optionName);
    }
}
