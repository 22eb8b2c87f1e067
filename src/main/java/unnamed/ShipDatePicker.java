/*
 * Wraps the picker JSON of a ship date row. Dates and periods are copied into lists once at
 * construction, while selection, flags, disabled sets, recommendations and tips are read live from
 * the same JSON. select writes the choice back into that JSON and then tells the owning component,
 * so the picker's state lives in the component's fields.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * The ship date and time slot choice of a shipDatePicker row: fields dates[], periods[],
 * disabledDates[], disabledPeriods{date: [periods]}, recommendedPeriods{date: period},
 * timeTips[] (index -1 = the general tip, stored as "tip"), selectedDate, selectedPeriod,
 * tipsMode, cancelable, selectable.
 */
public class ShipDatePicker {
    public ArrayList<String> dates = new ArrayList<String>();
    public ArrayList<String> periods = new ArrayList<String>();
    private final ShipDatePickerComponent component;
    private final JSONObject data;

    public ShipDatePicker(ShipDatePickerComponent component, JSONObject data) {
        this.component = component;
        this.data = data;
        // Copied once; later changes to the dates or periods arrays in the JSON do not reach these
        // lists.
        copy(data.getJSONArray("dates"), dates);
        copy(data.getJSONArray("periods"), periods);
    }

    private static void copy(JSONArray from, ArrayList<String> to) {
        for (int i = 0; from != null && i < from.size(); i++) {
            to.add(from.getString(i));
        }
    }

    public String getSelectedDate() {
        return data.getString("selectedDate");
    }

    public String getSelectedPeriod() {
        return data.getString("selectedPeriod");
    }

    public String getSelectedTime() {
        // Both parts must be present: a date and a period give the date, a space and the period;
        // either missing gives null.
        return getSelectedDate() == null || getSelectedPeriod() == null ? null : getSelectedDate() + " " + getSelectedPeriod();
    }

    public boolean isTipsMode() {
        return data.getBooleanValue("tipsMode");
    }

    public boolean isCancelable() {
        // An absent key reads as true; only an explicit false turns it off.
        return !data.containsKey("cancelable") || data.getBooleanValue("cancelable");
    }

    public boolean isSelectable() {
        return !data.containsKey("selectable") || data.getBooleanValue("selectable");
    }

    public boolean isDateEnabled(String date) {
        JSONArray disabled = data.getJSONArray("disabledDates");
        // With no disabledDates array every date is enabled.
        return disabled == null || !disabled.contains(date);
    }

    public boolean isPeriodEnabled(String date, String period) {
        JSONObject disabled = data.getJSONObject("disabledPeriods");
        JSONArray periods = disabled == null ? null : disabled.getJSONArray(date);
        // A date with no entry in disabledPeriods has all its periods enabled.
        return periods == null || !periods.contains(period);
    }

    public String getRecommendedPeriod(String date) {
        JSONObject recommended = data.getJSONObject("recommendedPeriods");
        return recommended == null ? null : recommended.getString(date);
    }

    public String getTimeTips(int index) {
        JSONArray tips = data.getJSONArray("timeTips");
        // A negative or out-of-range index, or no timeTips array, falls back to the general tip:
        // with 3 tips, index 3 and index -1 both return tip.
        if (index < 0 || tips == null || index >= tips.size()) {
            return data.getString("tip");
        }
        return tips.getString(index);
    }

    public void select(String date, String period) {
        data.put("selectedDate", date);
        data.put("selectedPeriod", period);
        // Notified only after both keys are written, so anything reacting reads the new date and
        // period together.
        component.notifyChanged();
    }
}
