/*
 * Exposes the bottom bar's submit button to the buy page. Each getter reads one key of the node's
 * fields and gives null when the fields or the key are missing.
 */
package unnamed;

/** biz/submitOrder: the submit button of the bottom bar. */
public class ButtonComponent extends Component2 {
    public String getText() {
        return string("text");
    }

    public String getPriceText() {
        return string("priceText");
    }

    public String getEventUrl() {
        return string("eventUrl");
    }

    public String getEventParam() {
        return string("eventParam");
    }

    public String getPreSaleUrl() {
        return string("preSaleUrl");
    }

    public String getPreSaleTitle() {
        return string("preSaleTitle");
    }

    public String getPreSaleId() {
        return string("preSaleId");
    }
}
