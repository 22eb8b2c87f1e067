/*
 * Shows a date picker board limited to a begin and end date, checks every date the board reports,
 * and hands the chosen date and period to a listener on confirm. inflate must run first, because
 * bindData and every setter go through the board it looks up. bindData (reached directly or
 * through fillData) sets the title, the bounds, the starting date and whether the time part is
 * shown. The board calls back into onDateChanged, which uses the Calendar bounds stored by
 * setMinDate and setMaxDate to set the alert text and enable or disable the OK button.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.kit.view.widget.DatePickerBoard;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

import java.util.Calendar;

import unnamed.PurchaseR;
import unnamed.BasePanel;
import unnamed.DatePickerComponent;

public class DatePickerPanel extends BasePanel implements DatePickerBoard.OnDateChangedListener{

    private DatePickerBoard datePickerBoard;

    private TextView alertView;
    private TextView confirmView;

    private OnDateSelectedListener dateSelectedListener;
    private OnDateChangedListener dateChangedListener;

    /**
     * Copies of the bounds as Calendars, filled only by setMinDate and setMaxDate; onDateChanged
     * compares against them, so both must be set before the board reports a date.
     */
    private Calendar minDate;
    private Calendar maxDate;

    public interface OnDateSelectedListener {
        public void onDateSelected(long date, String period);
    }

    public interface OnDateChangedListener {
        public Pair<Boolean, String> onDateChanged(long date);
    }

    @Override
    public void fillData(Object obj) {
        // The object must be a DatePickerComponent or the cast throws ClassCastException.
        bindData((DatePickerComponent) obj);
    }

    public DatePickerPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View view = View.inflate(activity, PurchaseR.layout.purchase_panel_date_picker, null);
        datePickerBoard = (DatePickerBoard) view.findViewById(PurchaseR.id.ll_date_picker_board);
        alertView = (TextView) view.findViewById(PurchaseR.id.tv_alert);
        confirmView = (TextView) view.findViewById(PurchaseR.id.tv_OK);
        // Registers this panel so each date change on the board lands in onDateChanged below.
        datePickerBoard.setDateChangedListener(this);
        return view;
    }

    public void bindData(DatePickerComponent component) {
        DatePickerMode mode = component.getMode();
        long current = component.getSelectedDate();
        long min = component.getBeginDate();

        // no selected date: start at the begin date
        if (current == -1) {
            // For example, with a selected date of -1 and a begin date of B, the board opens on B.
            current = min;
        }

        setTitle(component.getTitle());
        // Setting the bounds here also fills minDate and maxDate, which later range checks read.
        setMinDate(min);
        setMaxDate(component.getEndDate());


        setCurrentDate(current);


        // Any other mode hides the time part, so only DATE_AND_TIME lets the user pick a time.
        setShowTimePicker(mode == DatePickerMode.DATE_AND_TIME);

    }


    @Override
    public void confirm() {
        // Without a listener, confirm does nothing; with one, it reads the date and period from
        // the board at the moment of confirming.
        if (dateSelectedListener != null) {
            long time = datePickerBoard.getCurrentDate();
            String period = datePickerBoard.getCurrentPeriod();
            dateSelectedListener.onDateSelected(time, period);
        }
    }


    /*********************************************************************
     ** DATA CHANGED
     *********************************************************************/

    @Override
    public void onDateChanged(Calendar calendar) {
        // Out-of-range dates are checked before the listener, so the listener only sees dates
        // within the bounds. One is added to the month because Calendar.MONTH counts from zero, so
        // January (0) is shown as 1.
        if (calendar.compareTo(minDate) < 0) {
            alertView.setText("选择日期不能早于" + minDate.get(Calendar.YEAR) + "年" + (minDate.get(Calendar.MONTH) + 1) + "月" +
                    minDate.get(Calendar.DAY_OF_MONTH) + "日");
            confirmView.setEnabled(false);
        } else if (calendar.compareTo(maxDate) > 0) {
            alertView.setText("选择日期不能晚于" + maxDate.get(Calendar.YEAR) + "年" + (maxDate.get(Calendar.MONTH) + 1) + "月" +
                    maxDate.get(Calendar.DAY_OF_MONTH) + "日");
            confirmView.setEnabled(false);
        } else if (dateChangedListener != null) {
            // Inside the bounds, the listener decides: pair.first enables or disables OK, and a
            // null message is shown as a single space.
            Pair<Boolean, String> pair = dateChangedListener.onDateChanged(calendar.getTimeInMillis());
            confirmView.setEnabled(pair.first);
            alertView.setText(pair.second == null ? " " : pair.second);
        } else {
            // With no listener, any in-range date is accepted and the alert is cleared.
            alertView.setText("");
            confirmView.setEnabled(true);
        }
    }



    /*********************************************************************
     ** Method
     *********************************************************************/

    public void setDateSelectedListener(OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    public void setDateChangedListener(OnDateChangedListener dateChangedListener) {
        this.dateChangedListener = dateChangedListener;
    }

    public void setMinDate(long min) {
        datePickerBoard.setMinDate(min);
        // Calendar.getInstance uses the default time zone and locale, so the year, month and day
        // shown in alerts follow the device settings.
        minDate = Calendar.getInstance();
        minDate.setTimeInMillis(min);
    }

    public void setMaxDate(long max) {
        datePickerBoard.setMaxDate(max);
        maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(max);
    }

    public void setCurrentDate(long current) {
        datePickerBoard.setCurrentDate(current);
    }

    public void setShowTimePicker(boolean showTimePicker) {
        datePickerBoard.setShowTimePickerBoard(showTimePicker);
    }




}
