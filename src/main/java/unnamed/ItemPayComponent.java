package unnamed;

/** biz/itemPay: an item's price (yuan text), quantity and weight. */
public class ItemPayComponent extends Component2 {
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
