package unnamed;

/** biz/realPay: the total to pay; fields price (yuan text), currencySymbol, labelValue. */
public class PriceComponent extends Component2 {
    public String getLabelValue() {
        return string("labelValue");
    }

    public String getCurrencySymbol() {
        return string("currencySymbol");
    }

    public String getAmount() {
        return string("price");
    }
}
