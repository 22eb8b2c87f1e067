package unnamed;

/**
 * The cart as other modules reach it (served by com.tmall.wireless.cart.TMCartAgent).
 */
public interface CartAgent {

    void addToCart(String itemId, String skuId, long quantity, String exParams, Object listener);

    /** Called back by name: onSucess(), onError(code, msg). */
    interface AddCartListener {
        void onSucess();

        void onError(String errorCode, String errorMsg);

        void onSessionExpired();
    }
}
