/*
 * Reads a bought item's ids and flags from its fields. A missing valid flag or checked flag reads
 * as true.
 */
package unnamed;

/** biz/item: one bought item; fields itemId, skuId, cartId, valid, reason, checked, separatorHidden. */
public class ItemComponent2 extends Component2 {
    public boolean isValid() {
        // A missing valid key counts as valid, and only an explicit false makes the item invalid.
        return !fields.containsKey("valid") || bool("valid");
    }

    public String getReason() {
        return string("reason");
    }

    public boolean isSeparatorHidden() {
        return bool("separatorHidden");
    }

    public boolean isChecked() {
        // A missing checked key counts as checked.
        return !fields.containsKey("checked") || bool("checked");
    }

    public String getItemId() {
        return string("itemId");
    }

    public String getSkuId() {
        return string("skuId");
    }

    public String getCartId() {
        return string("cartId");
    }
}
