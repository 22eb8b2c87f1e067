/*
 * Shows an OrderInfoComponent2's title in the shared order-info layout. Unlike the group and shop
 * rows, it gives the inflated root a fixed background colour.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class OrderInfoTitleHolder extends BaseComponentPanel {

    protected TextView titleView;

    public OrderInfoTitleHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        view.setBackgroundColor(context.getResources().getColor(R.color.PC_B_I));
        titleView = view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void onBindComponent() {
        OrderInfoComponent2 orderInfoComponent = (OrderInfoComponent2) component;
        titleView.setText(orderInfoComponent.getTitle());
    }

}
