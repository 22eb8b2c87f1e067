package unnamed;

/**
 * The filler page's loading popup.
 */
public interface FillerPopup {
    void showLoading(boolean cancelable);

    void dismissLoading();
}
