package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;

public class ViewUtils2 {
    /** Whether the touch falls inside the view on screen. */
    public static boolean isTouchInside(MotionEvent event, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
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
