/*
 * Contract that lets presenters check liveness and show messages and loading state.
 */
package unnamed;

import android.content.Context;

public interface BaseView {
    boolean alive();

    void toast(String message);

    void loading(String message);
    
    void dismissLoading();

    Context context();
    
    void onBackPressed();
}
