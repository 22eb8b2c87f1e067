/*
 * Base for bottom-anchored panels: the constructor builds the view from getContainer and wraps it
 * in a full-screen, focusable PopupWindow; show calls fillData and then displays the window at the
 * bottom.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePanel<T> implements Panel<T> {
    protected PopupWindow popupWindow;
    private View vContainer;

    public Activity activity;

    public BasePanel(Activity activity) {
        this.activity = activity;
        // Runs during construction, before subclass field initializers, so fields a subclass
        // assigns inside getContainer must not have initializers.
        vContainer = getContainer();

        final int w = WindowManager.LayoutParams.MATCH_PARENT;
        final int h = WindowManager.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(vContainer, w, h, true);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void show(T data){
        fillData(data);
        popupWindow.showAtLocation(vContainer, Gravity.BOTTOM, 0,0);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    public abstract View getContainer();

    public abstract void setTitle(String title);
}
