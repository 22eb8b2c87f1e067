package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class ViewUtils2 {
    /** Whether the touch falls inside the view on screen. */
    public static boolean isTouchInside(MotionEvent event, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
