/*
 * Shows operation buttons in a focusable PopupWindow anchored to a view. The constructor inflates
 * the popup layout, adds one button per DisplayInfo through OrderViewUtil.createOperateButton, and
 * builds the window once. Every button shares the caller's click listener. showAt then picks a
 * downward or upward background and padding, depending on the room below the anchor, and displays
 * the window. isShowing and dismiss forward to that same window, so they rely on the constructor
 * having run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

@SuppressLint("RtlHardcoded")
public class OperatePopupWindow {

    /**
     * Shared by every button; each button carries its DisplayInfo as its view tag, so the listener
     * can tell which operation was tapped.
     */
    private View.OnClickListener clickListener;
    private PopupWindow popupWindow;
    private LinearLayout popupLayout;
    private Context context;
    private View contentView;

    public OperatePopupWindow(Context context, ArrayList<DisplayInfo> operates, View.OnClickListener onClickListener) {
        this.context = context;
        this.clickListener = onClickListener;
        populateOperates(operates);
    }

    public boolean isShowing() {
        return this.popupWindow.isShowing();
    }

    public void dismiss() {
        this.popupWindow.dismiss();
    }

    @SuppressLint("InflateParams")
    private void populateOperates(ArrayList<DisplayInfo> operates) {
        contentView = LayoutInflater.from(context).inflate(R.layout.order_popupwindow, null);
        popupLayout = (LinearLayout) contentView.findViewById(R.id.popwindow_layout);
        for (int i = 0; i < operates.size(); i++) {
            DisplayInfo opEvent = operates.get(i);
            Button itemButton = OrderViewUtil.createOperateButton(context, opEvent, 0, clickListener);
            itemButton.setBackgroundColor(Color.TRANSPARENT);
            itemButton.setTextColor(Color.WHITE);
            // Padding is 9dp sideways and 4dp vertically, scaled by ScreenMetrics.screenDensity
            // and truncated; at density 2.0 that gives 18px and 8px.
            itemButton.setPadding((int) (9 * ScreenMetrics.screenDensity), (int) (4 * ScreenMetrics.screenDensity), (int) (9 * ScreenMetrics.screenDensity), (int) (4 * ScreenMetrics.screenDensity));
            popupLayout.addView(itemButton);
        }

        // The window is created focusable; with outside touches enabled and a background set, a
        // touch outside the popup closes it. The empty BitmapDrawable supplies that background,
        // which older Android versions need for outside-touch dismissal.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    }

    public void showAt(View v) {
        // A null context, or an Activity that is finishing, skips showing entirely; a Context that
        // is not an Activity always passes this check.
        if (context != null && (!(context instanceof Activity) || !((Activity) context).isFinishing())) {
            // location[1] receives the anchor's top edge in screen pixels. With screenHeight 1920
            // and density 3, an anchor at y 1500 leaves 420 > 360px and drops down, while an
            // anchor at y 1600 leaves 320 and opens above.
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // enough room below the anchor: drop down, otherwise show above it
            if (ScreenMetrics.screenHeight - location[1] > ScreenMetrics.screenDensity * 120) {
                popupLayout.setBackgroundResource(R.drawable.order_more_down_bg);
                // Density is multiplied before the cut to an int, so at 2.75 the side padding is 8px.
                popupLayout.setPadding((int) (ScreenMetrics.screenDensity * 3), (int) (ScreenMetrics.screenDensity * 6), (int) (ScreenMetrics.screenDensity * 3), (int) (ScreenMetrics.screenDensity * 3));
                // Any exception while showing is swallowed, so a failed show leaves the popup
                // hidden without notice.
                try {
                    popupWindow.showAsDropDown(v, 0, 0);
                } catch (Exception e) {

                }
            } else {
                // Mirrors the drop-down case: the up-pointing background gets no top padding and
                // 9dp at the bottom.
                popupLayout.setBackgroundResource(R.drawable.order_more_up_bg);
                popupLayout.setPadding((int) (ScreenMetrics.screenDensity * 3), 0, (int) (ScreenMetrics.screenDensity * 3), (int) (ScreenMetrics.screenDensity * 9));
                contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                try {
                    // With BOTTOM gravity the y offset is measured up from the screen bottom, so
                    // screenHeight minus the anchor's top puts the popup's bottom edge at the
                    // anchor's top; for example 1920 - 1600 = 320px.
                    popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.LEFT, 0, ScreenMetrics.screenHeight - location[1]);
                } catch (Exception e) {

                }
            }
        }
    }
}
