/*
 * Builds a vertical board with a DatePicker above a 24-hour TimePicker, which starts hidden, and
 * reports the combined value to a listener as a Calendar. Change callbacks from both pickers go to
 * changed(), which reads the value back through getCurrentDate. The setting flag mutes that path
 * while the setters push values into the pickers. setCurrentDate then reports once itself. The
 * hour and minute count only while the time picker is visible.
 */
package com.taobao.android.purchase.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/** A date picker with an optional time picker under it; tells a listener each change. */
public class DatePickerBoard extends LinearLayout {

    public interface DateChangedListener {
        void onDateChanged(Calendar calendar);
    }

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private DateChangedListener listener;
    /** Set while the page sets the dates, so only the user's changes are reported. */
    private boolean setting;

    public DatePickerBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setVisibility(GONE);
        addView(datePicker);
        addView(timePicker);
        // init is passed the picker's own current date, so it only attaches the listener and
        // leaves the shown date unchanged.
        datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        changed();
                    }
                });
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hour, int minute) {
                changed();
            }
        });
    }

    private void changed() {
        // Reports nothing when no listener is set or while a setter is writing to the pickers.
        if (listener != null && !setting) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(getCurrentDate());
            listener.onDateChanged(calendar);
        }
    }

    public void setDateChangedListener(DateChangedListener listener) {
        this.listener = listener;
    }

    public void setMinDate(long ms) {
        // Any picker callback fired while the bound changes is muted by the flag, so moving a
        // limit is never reported as a user change.
        setting = true;
        datePicker.setMinDate(ms);
        setting = false;
    }

    public void setMaxDate(long ms) {
        setting = true;
        datePicker.setMaxDate(ms);
        setting = false;
    }

    public void setCurrentDate(long ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        // The flag covers all three picker updates, so the listener gets one report from the
        // changed() call below instead of one per update.
        setting = true;
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setting = false;
        changed();
    }

    public long getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds. For example, hour 9 and minute 5 give exactly
        // 09:05:00.000 of the picked day.
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        // With the time picker hidden, hour and minute stay cleared, so the result is midnight of
        // the picked day in the default time zone.
        if (timePicker.getVisibility() == VISIBLE) {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return calendar.getTimeInMillis();
    }

    /** The time of day picked, "HH:mm" (null without the time picker). */
    public String getCurrentPeriod() {
        // Locale.US keeps ASCII digits, and %02d pads each part, so hour 9 and minute 5 give
        // "09:05".
        return timePicker.getVisibility() == VISIBLE
                ? String.format(Locale.US, "%02d:%02d", timePicker.getHour(), timePicker.getMinute()) : null;
    }

    public void setShowTimePickerBoard(boolean show) {
        // Only changes what getCurrentDate and getCurrentPeriod return; the listener is not told.
        timePicker.setVisibility(show ? VISIBLE : GONE);
    }
}
