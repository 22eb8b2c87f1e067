/*
 * Reads and steps an item quantity kept in the fields, with increase and decrease clamped to the
 * bounds.
 */
package unnamed;

/** biz/quantity: fields quantity, min, max, step. */
public class QuantityComponent extends Component2 {
    public int getQuantity() {
        return integer("quantity");
    }

    public int getMinQuantity() {
        // Min and step are floored at 1, so a missing or zero value still gives 1.
        return Math.max(1, integer("min"));
    }

    public int getMaxQuantity() {
        return integer("max");
    }

    public int getStep() {
        return Math.max(1, integer("step"));
    }

    public void setQuantity(int quantity) {
        set("quantity", quantity);
    }

    public void increase() {
        // Example: quantity 5, step 2, max 6 gives 6.
        setQuantity(Math.min(getMaxQuantity(), getQuantity() + getStep()));
    }

    public void decrease() {
        // Example: quantity 2, step 2, min 1 gives 1.
        setQuantity(Math.max(getMinQuantity(), getQuantity() - getStep()));
    }
}
