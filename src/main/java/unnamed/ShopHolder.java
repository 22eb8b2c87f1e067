package unnamed;

/**
 * Lets callers reach the wrapped shop without knowing the wrapper class.
 */
public interface ShopHolder {
    ShopComponent getShop();
}
