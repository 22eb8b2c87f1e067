package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.misc.DatePickerMode;

/** The picker data of a date row (dates in ms; selectedDate -1 = none). */
public class DateComponent {
    public String title;
    public DatePickerMode mode = DatePickerMode.DATE;
    public long selectedDate = -1;
    public long beginDate;
    public long endDate;
}
