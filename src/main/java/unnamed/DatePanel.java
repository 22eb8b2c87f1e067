/*
 * Picks a date, optionally with time, within the bounds given by a DateComponent. bindData pushes
 * the range and selection into the DatePickerBoard and keeps Calendar copies of the bounds; each
 * picker change runs onDateChanged, which sets an alert and enables or disables OK by range and an
 * optional DateValidator. On confirm the picker's current timestamp and period go to
 * confirmListener, if one is set.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.view.widget.DatePickerBoard;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

import java.util.Calendar;

public class DatePanel extends ContentPanel<DateComponent> implements DatePickerBoard.DateChangedListener {
    private DatePickerBoard datePicker;
    private TextView alertView;
    private TextView okButton;
    public ConfirmListener confirmListener;

    /**
     * Optional extra check, consulted only for dates inside the min and max bounds.
     */
    public DateValidator dateValidator;
    private Calendar minCalendar;
    private Calendar maxCalendar;

    @Override
    public void fillData(DateComponent data) {
        bindData(data);
    }

    @Override
    public void confirm() {
        if (confirmListener != null) {
           // Read from the picker's state when confirm runs, after the panel has begun dismissing.
           long timestamp =  datePicker.getCurrentDate();
           String period =  datePicker.getCurrentPeriod();
           confirmListener.onConfirm(timestamp,period);
        }
    }

    public DatePanel(Activity activity) {
        super(activity);
    }

    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_date_picker, null);
        datePicker = (DatePickerBoard) view.findViewById(R.id.ll_date_picker_board);
        alertView = (TextView) view.findViewById(R.id.tv_alert);
        // The same tv_OK that ContentPanel wires to dismiss and confirm, so disabling it here
        // blocks confirmation.
        okButton = (TextView) view.findViewById(R.id.tv_OK);
        datePicker.setDateChangedListener(this);
        return view;
    }

    public void bindData(DateComponent data) {
        DatePickerMode mode = data.mode;
        long selected = data.selectedDate;
        long min = data.beginDate;
        // A selectedDate of -1 means none was chosen, so the range start is used.
        if (selected == -1) {
            selected = min;
        }
        long max = data.endDate;
        String title = data.title;

        this.setTitle(title);
        // The bounds are applied first because onDateChanged compares against minCalendar and
        // maxCalendar.
        applyMinDate(min);
        applyMaxDate(max);
        applySelectedDate(selected);
        applyTimePicker(mode == DatePickerMode.DATE_AND_TIME);
    }

    @Override
    public void onDateChanged(Calendar calendar) {
        if (calendar.compareTo(minCalendar) < 0) {
            // MONTH is zero-based, hence the +1: a MONTH of 2 prints as 3月.
            alertView.setText("选择日期不能早于" + minCalendar.get(Calendar.YEAR) + "年" + (minCalendar.get(Calendar.MONTH) + 1) +
                    "月" + minCalendar.get(Calendar.DAY_OF_MONTH) + "日");
            okButton.setEnabled(false);
        } else if (calendar.compareTo(maxCalendar) > 0) {
            alertView.setText("选择日期不能晚于" + maxCalendar.get(Calendar.YEAR) + "年" + (maxCalendar.get(Calendar.MONTH) + 1) +
                    "月" + maxCalendar.get(Calendar.DAY_OF_MONTH) + "日");
            okButton.setEnabled(false);
        } else if (dateValidator != null) {
            Pair<Boolean, String> pair = dateValidator.validate(calendar.getTimeInMillis());
            okButton.setEnabled(pair.first);
            // A null message becomes a single space instead of clearing the alert.
            alertView.setText(pair.second == null ? " " : pair.second);
        } else {
            alertView.setText("");
            okButton.setEnabled(true);
        }
    }

    public void applyMinDate(long timestamp) {
        datePicker.setMinDate(timestamp);
        minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(timestamp);
    }

    public void applyMaxDate(long timestamp) {
        datePicker.setMaxDate(timestamp);
        maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(timestamp);
    }

    public void applySelectedDate(long timestamp) {
        datePicker.setCurrentDate(timestamp);
    }

    public void applyTimePicker(boolean hasTimePicker) {
        datePicker.setShowTimePickerBoard(hasTimePicker);
    }

    public interface DateValidator{
        Pair<Boolean, String> validate(long timestamp);
    }

    public interface ConfirmListener {
        void onConfirm(long timestamp, String period);
    }
}
