package unnamed;

/**
 * What the SKU panel tells its host: loading, messages, errors and a finished add to cart.
 */
public interface SkuDisplayCallback {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showError(String message);

    void onCartAdded();

    /** Used when the host passes no callback: shows nothing. */
    class DefaultCallback implements SkuDisplayCallback {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void showError(String message) {
        }

        @Override
        public void onCartAdded() {
        }
    }
}
