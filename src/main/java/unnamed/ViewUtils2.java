package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;

/**
 * Touch-area helpers of the cart rows.
 */
public class ViewUtils2 {

    private ViewUtils2() {
    }

    private static int px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Lets the parent hand touches within dp around the view to it. */
    public static void expandTouchArea(Context context, final View view, int dp) {
        final int extra = px(context, dp);
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.inset(-extra, -extra);
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /** Gives the check box dp of padding on each side, so it is easier to hit. */
    public static void setCheckboxPadding(Context context, CheckBox checkBox, int dp) {
        int p = px(context, dp) / 2;
        checkBox.setPadding(p, p, p, p);
    }
}
