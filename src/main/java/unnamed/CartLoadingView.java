/*
 * Callbacks a screen provides for loading indicators, liveness checks and messages.
 */
package unnamed;

import com.tmall.wireless.mcartsdk.core.LoadStyle;

public interface CartLoadingView {
    void showLoading(LoadStyle style);

    void dismissLoading(LoadStyle style, boolean result);

    boolean alive();

    void showMsg(String msg);
}
