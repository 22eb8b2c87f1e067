/*
 * Callback telling a listener that a wheel's value changed from oldValue to newValue.
 */
package unnamed;

import com.taobao.android.trade.ui.widget.wheel.WheelView;

public interface WheelChangeListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
