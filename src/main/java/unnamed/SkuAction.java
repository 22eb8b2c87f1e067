package unnamed;

/**
 * A caller's own handling of a confirmed SKU (e.g. changing a cart line's SKU).
 */
public interface SkuAction {

    void perform(SkuActionParams params, Listener listener);

    interface Listener {
        void onSuccess();

        void onFail();
    }
}
