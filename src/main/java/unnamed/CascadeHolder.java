/*
 * Shows a cascade component as a titled checkbox on a white background. The checked state is
 * copied from the component on bind, and the checkbox's enabled state follows isComponentEnabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

/**
 * <pre>
 * {@link Component2} - 级联
 * </pre>
 */
@ScanEvent
public class CascadeHolder extends BaseComponentPanel {

    @BindEvent(a = 1013)
    public View rootView;

    protected TextView titleView;
    protected CheckBox checkBox;

    public CascadeHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        this.rootView = View.inflate(context, R.layout.purchase_holder_checkbox, null);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.checkBox = (CheckBox) this.rootView.findViewById(R.id.cb_check);
        // Paints the inflated checkbox layout white in code for this holder.
        this.rootView.setBackgroundColor(Color.WHITE);
        return this.rootView;
    }

    @Override
    protected void onBindComponent() {
        CascadeComponent cascadeComponent = (CascadeComponent) this.component;
        this.titleView.setText(cascadeComponent.getTitle());
        this.checkBox.setChecked(cascadeComponent.isChecked());
    }

    @Override
    public void updateEnabled() {
        super.updateEnabled();
        // Runs after the base update, so the checkbox follows the same enabled result; a disabled
        // component leaves the box visible but not tappable.
        this.checkBox.setEnabled(isComponentEnabled());
    }
}
