/*
 * Shows an OrderGroupComponent's title, set again on every bind, in the order-info layout, the
 * same layout the order info title and shop info rows inflate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class OrderGroupHolder extends BaseComponentPanel {

    protected TextView titleView;

    public OrderGroupHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        titleView = view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void onBindComponent() {
        OrderGroupComponent orderGroupComponent = (OrderGroupComponent) component;
        titleView.setText(orderGroupComponent.getTitle());
    }

}
