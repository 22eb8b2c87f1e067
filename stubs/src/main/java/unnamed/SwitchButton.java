// Stand-in for the host UI kit's switch button (unnamed.SwitchButton): a text button showing its
// on or off text. A tap does not flip it by itself; its owner flips it (toggle / setChecked).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

public class SwitchButton extends TextView implements Checkable {

    private boolean checked;
    private CharSequence textOn = "";
    private CharSequence textOff = "";

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextOn(CharSequence text) {
        textOn = text;
        setText(checked ? textOn : textOff);
    }

    public void setTextOff(CharSequence text) {
        textOff = text;
        setText(checked ? textOn : textOff);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setText(checked ? textOn : textOff);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
