/*
 * Builds an order summary from an OrderPayComponent: a title with the item count and optional
 * weight, and a price prefixed with the currency symbol. The component is cached in a field on
 * each bind, and the private builders read from that field. They therefore give meaningful results
 * only after onBindComponent has stored it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class OrderPayHolder extends BaseComponentPanel {


    protected OrderPayComponent orderPayComponent;
    protected TextView titleView;
    protected TextView priceView;

    public OrderPayHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_pay, null);
        priceView = view.findViewById(R.id.tv_price);
        titleView = view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    protected void onBindComponent() {
        orderPayComponent = (OrderPayComponent) component;

        String countText = buildCountText();
        String weightText = buildWeightText();
        // With quantity 3 and weight "1.2" the title reads "共3件商品，总重 1.2kg"; without a weight it
        // is just "共3件商品".
        String tip = !TextUtils.isEmpty(weightText) ? "，" + weightText : "";
        titleView.setText(String.format("%s%s", countText, tip));

        String totalText = updateVisibility();
        priceView.setText(totalText);
    }

    /**
     * Returns the symbol followed by the price for the price view; no visibility is changed here.
     */
    private String updateVisibility() {
        return orderPayComponent.getCurrencySymbol() + orderPayComponent.getPrice();
    }


    private String buildCountText() {
        return "共" + orderPayComponent.getQuantity() + "件商品";
    }

    private String buildWeightText() {
        StringBuilder builder = new StringBuilder();

        String weight = orderPayComponent.getWeight();
        if (!TextUtils.isEmpty(weight)) {
            builder.append("总重")
                    .append(" ").append(weight).append("kg");
        }

        return builder.toString();
    }

}
