package unnamed;

/** biz/orderPay: one shop order's subtotal (yuan text), item count and weight. */
public class OrderPayComponent extends Component2 {
    public String getPrice() {
        return string("price");
    }

    public String getCurrencySymbol() {
        return string("currencySymbol") == null ? "¥" : string("currencySymbol");
    }

    public String getQuantity() {
        return string("quantity");
    }

    public String getWeight() {
        return string("weight");
    }
}
