/*
 * Copies a datePicker component's fields into a DateComponent on each reload. It then formats the
 * chosen date for display, writes a new choice into both the picker data and the fields, and
 * checks a candidate date against the begin and end bounds.
 */
package unnamed;

import android.util.Pair;

import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** datePicker: fields title, mode ("date"/"dateAndTime"), selectedDate, beginDate, endDate (ms). */
public class DatePickerComponent extends Component2 {
    public DateComponent pickerData = new DateComponent();

    @Override
    protected void onReload() {
        // A new object on each reload, so a date set earlier through setDate is replaced by
        // whatever the fields now hold.
        pickerData = new DateComponent();
        pickerData.title = getTitle();
        // Any value other than exactly "dateAndTime", including a missing mode, gives DATE.
        pickerData.mode = "dateAndTime".equals(string("mode")) ? DatePickerMode.DATE_AND_TIME : DatePickerMode.DATE;
        // The key check keeps a missing date apart from a stored 0, which fastjson's getLongValue
        // would also return for a missing key. Missing means -1, that is, none.
        pickerData.selectedDate = fields.containsKey("selectedDate") ? fields.getLongValue("selectedDate") : -1;
        pickerData.beginDate = fields.getLongValue("beginDate");
        pickerData.endDate = fields.getLongValue("endDate");
    }

    public String getTitle() {
        return string("title");
    }

    public String getSelectedDate() {
        // A negative value means nothing is chosen, so the caller gets null instead of a formatted
        // date.
        if (pickerData.selectedDate < 0) {
            return null;
        }
        String pattern = pickerData.mode == DatePickerMode.DATE_AND_TIME ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        // Formats in the default time zone, with minutes only in DATE_AND_TIME mode.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(pickerData.selectedDate));
    }

    public void setDate(long ms) {
        pickerData.selectedDate = ms;
        set("selectedDate", ms);
    }

    public Pair<Boolean, String> validateDate(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // A bound of 0 or less turns off that check. A failure carries a message naming the bound
        // as yyyy-MM-dd.
        if (pickerData.beginDate > 0 && ms < pickerData.beginDate) {
            return Pair.create(false, "选择日期不能早于" + format.format(new Date(pickerData.beginDate)));
        }
        if (pickerData.endDate > 0 && ms > pickerData.endDate) {
            return Pair.create(false, "选择日期不能晚于" + format.format(new Date(pickerData.endDate)));
        }
        // The comparisons are strict, so a date exactly on either bound passes.
        return Pair.create(true, null);
    }
}
