// Stand-in for the host UI kit's switch button (unnamed.SwitchButton): a plain toggle button with
// its on and off texts.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class SwitchButton extends ToggleButton {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
