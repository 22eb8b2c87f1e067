/*
 * Displays a date picker component as a title with the selected date beside it. Binding fills the
 * two text views that createView cached.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class DatePickerHolder extends BaseComponentPanel {

    @BindEvent(a = 1007)
    public View rootView;

    protected TextView titleView;
    protected TextView descView;

    public DatePickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        this.rootView = View.inflate(context, R.layout.purchase_holder_datepicker, null);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.descView = (TextView) this.rootView.findViewById(R.id.tv_desc);

        return rootView;
    }

    @Override
    protected void onBindComponent() {
        DatePickerComponent datePickerComponent = (DatePickerComponent) component;
        String selectedDate = datePickerComponent.getSelectedDate();
        // Only a null date is replaced by the fixed not-selected placeholder; an empty string is
        // kept and shows as a blank field.
        if (selectedDate == null) {
            selectedDate = "未选择";
        }

        this.titleView.setText(datePickerComponent.getTitle());
        this.descView.setText(selectedDate);
    }
}
