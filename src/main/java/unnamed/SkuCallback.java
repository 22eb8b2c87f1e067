package unnamed;

/**
 * The recommendation block's view of the SKU panel; its adapter is the panel's callback.
 */
public interface SkuCallback {
    void onShowLoading();

    void onHideLoading();

    void onFail(String msg);

    void onError(String msg);

    /** Hands the panel's callbacks on: a message goes to onFail, an error to onError. */
    class SkuCallbackAdapter implements SkuCallback, SkuDisplayCallback {
        @Override
        public void onShowLoading() {
        }

        @Override
        public void onHideLoading() {
        }

        @Override
        public void onFail(String msg) {
        }

        @Override
        public void onError(String msg) {
        }

        @Override
        public void showLoading() {
            onShowLoading();
        }

        @Override
        public void hideLoading() {
            onHideLoading();
        }

        @Override
        public void showMessage(String message) {
            onFail(message);
        }

        @Override
        public void showError(String message) {
            onError(message);
        }

        @Override
        public void onCartAdded() {
        }
    }
}
