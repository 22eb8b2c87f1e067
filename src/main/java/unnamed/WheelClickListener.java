/*
 * Callback invoked with the wheel that was clicked.
 */
package unnamed;

import com.taobao.android.trade.ui.widget.wheel.WheelView;

public interface WheelClickListener {
    void onClicked(WheelView wheel);
}
