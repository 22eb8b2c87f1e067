/*
 * Shows an InstallmentPickerComponent as a title and description row. Its arrow is visible only
 * while the base panel's isComponentEnabled reports the component as enabled. Both texts are set
 * again on every bind, so null or empty values clear what a previous binding showed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class InstallmentPickerHolder extends BaseComponentPanel {

    @BindEvent(a = 1006)
    public View itemView;
    private TextView titleView;
    private TextView descView;
    private View arrowView;

    public InstallmentPickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        itemView = View.inflate(context, R.layout.purchase_holder_installment_picker, null);
        titleView = itemView.findViewById(R.id.tv_title);
        descView = itemView.findViewById(R.id.tv_desc);
        arrowView = itemView.findViewById(R.id.v_arrow);
        return itemView;
    }

    @Override
    protected void onBindComponent() {
        InstallmentPickerComponent pickerComponent = (InstallmentPickerComponent) component;

        // reset data
        String title = pickerComponent.getTitle();
        String desc = pickerComponent.getDesc();
        titleView.setText(title);
        descView.setText(desc);

        // arrow follows the enabled state
        if (isComponentEnabled()) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

}
