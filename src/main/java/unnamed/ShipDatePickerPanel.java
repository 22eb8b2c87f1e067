/*
 * Popup for choosing a ship date and then a time period from a ShipDatePicker. fillData hands the
 * component to bindData, which wires the buttons and builds one checkbox per date, two to a row,
 * and one per period. It then either restores the picker's stored choice or disables every period.
 * Row clicks keep one date and one period checked and track them in selectedDate and
 * selectedPeriod. confirm passes both to shipInfo.select after dismissing, and cancel passes
 * nulls. The checkbox lists share indexes with dates and periods.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ShipDatePickerPanel extends PopupDialog implements View.OnClickListener {

    private Button cancelButton;
    private Button confirmButton;
    private TextView tipsView;
    private TextView timeTipsView;
    private LinearLayout dateContainer;
    private LinearLayout timeContainer;

    public ShipDatePicker shipInfo;
    private ArrayList<String> dates;
    private ArrayList<String> periods;
    /**
     * Index i holds the checkbox for dates.get(i); restoreSelection and selectDate look boxes up
     * by that index.
     */
    public ArrayList<CheckBox> shipDateCheckBoxes;
    /**
     * Index i holds the checkbox for periods.get(i); buildPeriodOptions keeps this aligned by
     * adding boxes in list order.
     */
    public ArrayList<CheckBox> periodCheckBoxes;
    /**
     * Null until a date is chosen; confirm needs both this and selectedPeriod set.
     */
    public String selectedDate;
    public String selectedPeriod;

    public ShipDatePickerPanel(Activity activity) {
        super(activity);
    }

    @Override
    public void fillData(Object data) {
        bindData((ShipDatePickerComponent) data);
    }

    @Override
    public View inflate() {
        // Caches the views that bindData uses, so it must run before bindData.
        View v = View.inflate(activity, R.layout.purchase_panel_shipdatepicker, null);
        cancelButton = (Button) v.findViewById(R.id.shipdatepicker_cancel);
        confirmButton = (Button) v.findViewById(R.id.shipdatepicker_confirm);
        tipsView = (TextView) v.findViewById(R.id.tv_tips);
        timeTipsView = (TextView) v.findViewById(R.id.shipdatepicker_timetips);
        dateContainer = (LinearLayout) v.findViewById(R.id.shipdatepicker_datecontainer);
        timeContainer = (LinearLayout) v.findViewById(R.id.shipdatepicker_timecontainer);
        return v;
    }

    public void bindData(ShipDatePickerComponent shipDateComponent) {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Cancel is hidden only when a picker exists and is not cancelable; a null picker keeps it
        // visible.
        cancelButton.setVisibility((shipDateComponent.getShipDatePicker() != null && !shipDateComponent.getShipDatePicker().isCancelable()) ? View.GONE : View.VISIBLE);
        setTitle(activity.getString(R.string.Purchase_Panel_ShipDatePicker_Title));
        shipInfo = shipDateComponent.getShipDatePicker();
        if (shipInfo != null) {
            dates = shipInfo.dates;
            periods = shipInfo.periods;
            buildDateOptions();
            buildPeriodOptions();
            // A selectable picker gets its stored choice restored. Otherwise the time tips use
            // index -1, tipsView is shown, and every period and the confirm button are disabled.
            if (shipInfo.isSelectable()) {
                restoreSelection();
            } else {
                timeTipsView.setText(shipInfo.getTimeTips(-1));
                tipsView.setVisibility(View.VISIBLE);
                disablePeriodSelection();
            }
        }
    }

    private void disablePeriodSelection() {
        // nothing can be chosen: disable every period option and the confirm button
        for (CheckBox cb : periodCheckBoxes) {
            // Disables both the box and its row, and shows the row's tv_desc, matching what
            // selectDate does for a disabled period.
            cb.setEnabled(false);
            View parent = (View) cb.getParent();
            parent.setEnabled(false);
            parent.setClickable(false);
            cb.setChecked(false);
            parent.findViewById(R.id.tv_desc).setVisibility(View.VISIBLE);
        }
        confirmButton.setEnabled(false);
    }

    private void restoreSelection() {
        String date = shipInfo.getSelectedDate();
        String period = shipInfo.getSelectedPeriod();

        // Stored values are checked only when both exist and both appear in their lists. A stored
        // value missing from its list leaves everything unchecked and the tips untouched, while a
        // null one sets the -1 tips.
        if (date != null && period != null) {
            int dateIndex = dates.indexOf(date);
            int periodIndex = periods.indexOf(period);
            if (dateIndex != -1 && periodIndex != -1) {
                CheckBox cb = shipDateCheckBoxes.get(dateIndex);
                cb.setChecked(true);
                // Passing false skips the recommended period. selectDate also resets the period
                // rows for this date and clears selectedPeriod, which is why both fields are
                // assigned only after this call.
                selectDate(cb, false);

                CheckBox periodCb = periodCheckBoxes.get(periodIndex);
                periodCb.setChecked(true);

                selectedDate = date;
                selectedPeriod = period;
            }

        } else {
            timeTipsView.setText(shipInfo.getTimeTips(-1));
        }
    }

    private void buildDateOptions() {
        shipDateCheckBoxes = new ArrayList<CheckBox>(dates.size());
        LinearLayout vContainer = null;
        final int size = dates.size();
        for (int i = 0; i < size; i++) {
            final String date = dates.get(i);
            // Even indexes start a new two-slot row and fill its left slot; odd indexes fill the
            // right slot of that row and make it visible. Example: five dates give three rows, and
            // the last row has only its left slot filled.
            if ((i & 1) == 0) {
                vContainer = (LinearLayout) View.inflate(activity, R.layout.purchase_panel_shipdatepicker_container, null);
                dateContainer.addView(vContainer);
                View vLeft = vContainer.findViewById(R.id.container_left);
                addDateOption(vLeft, date);
            } else if (vContainer != null) {
                View vRight = vContainer.findViewById(R.id.container_right);
                vRight.setVisibility(View.VISIBLE);
                addDateOption(vRight, date);
            }
        }
    }

    private void addDateOption(View view, final String date) {
        // Disabled dates still get a box, so the indexes stay aligned with dates.
        final boolean enable = shipInfo.isDateEnabled(date);
        final CheckBox checkBox = (CheckBox) view
                .findViewById(R.id.item_check);
        shipDateCheckBoxes.add(checkBox);
        checkBox.setChecked(false);
        checkBox.setClickable(false);
        checkBox.setTag(date);
        checkBox.setText(date);
        checkBox.setEnabled(enable);

        // Android's setOnClickListener makes a view clickable again, so it is setEnabled(false)
        // that keeps disabled date rows from reacting to taps.
        view.setClickable(enable);
        view.setEnabled(enable);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the date that is already checked does nothing. Otherwise only the tapped
                // box stays checked, and the recommended period is preselected.
                if (!checkBox.isChecked()) {
                    for (CheckBox cb : shipDateCheckBoxes) {
                        cb.setChecked(cb == checkBox);
                    }
                    selectDate(checkBox, true);
                }
            }
        });
    }

    /**
     * Makes the box's tag the selected date and clears the period. It then resets every period
     * row: enabled or not by isPeriodEnabled for this date, unchecked, with tv_desc shown only on
     * disabled rows. Example: if one of three periods is disabled for the date, that row greys out
     * and shows its tv_desc, while the other two become tappable and unchecked.
     */
    public void selectDate(CheckBox checkBox, boolean isRecommended) {
        final String date = (String) checkBox.getTag();
        selectedDate = date;
        selectedPeriod = null;
        for (int i = 0, count = periods.size(); i < count; i++) {
            final String period = periods.get(i);
            final CheckBox cb = periodCheckBoxes.get(i);
            final boolean enable = shipInfo.isPeriodEnabled(date, period);
            cb.setEnabled(enable);
            View vParent = (View) cb.getParent();
            vParent.setEnabled(enable);
            vParent.setClickable(enable);
            cb.setChecked(false);
            vParent.findViewById(R.id.tv_desc).setVisibility(enable ? View.GONE : View.VISIBLE);
        }
        timeTipsView.setText(shipInfo.getTimeTips(dates.indexOf(date)));


        // When recommended, the picker's suggested period for the date becomes the selection and
        // its box is checked; a null suggestion leaves no period chosen.
        if (isRecommended) {
            final String maxPeriod = shipInfo.getRecommendedPeriod(date);
            if (maxPeriod != null) {
                selectedPeriod = maxPeriod;
                final int periodIndex = periods.indexOf(maxPeriod);
                final CheckBox cb = periodCheckBoxes.get(periodIndex);
                cb.setChecked(true);
            }
        }
    }

    private void buildPeriodOptions() {
        periodCheckBoxes = new ArrayList<CheckBox>(periods.size());
        for (String period : periods) {
            final View vPeriod = View.inflate(activity, R.layout.purchase_panel_shipdatepicker_item, null);
            addPeriodOption(vPeriod, period);
            timeContainer.addView(vPeriod);
        }
    }

    private void addPeriodOption(View view, final String period) {
        final CheckBox checkBox = (CheckBox) view
                .findViewById(R.id.item_check);
        periodCheckBoxes.add(checkBox);
        checkBox.setChecked(false);
        checkBox.setClickable(false);
        checkBox.setTag(period);
        checkBox.setText(period);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any date is chosen, a tap only shows a hint toast. After that, tapping an
                // unchecked period makes it the only checked box and the selection.
                if (selectedDate == null) {
                    Toast.makeText(activity, activity.getString(R.string.Purchase_Panel_ShipDatePicker_DateFirstTips), Toast.LENGTH_SHORT).show();
                } else if (!checkBox.isChecked()) {
                    for (CheckBox cb : periodCheckBoxes) {
                        cb.setChecked(cb == checkBox);
                    }
                    selectedPeriod = (String) checkBox.getTag();
                }
            }
        });
    }

    @Override
    public void confirm() {
        // The date is checked first, so when neither is chosen only the date hint shows.
        if (selectedDate == null) {
            Toast.makeText(activity, activity.getString(R.string.Purchase_Panel_ShipDatePicker_DateTips), Toast.LENGTH_SHORT).show();
        } else if (selectedPeriod == null) {
            Toast.makeText(activity, activity.getString(R.string.Purchase_Panel_ShipDatePicker_TimeTips), Toast.LENGTH_SHORT).show();
        } else {
            // The panel is dismissed first and select is posted to the current thread's looper, so
            // it runs after this click handling returns; the runnable reads both fields at the
            // time it runs.
            dismiss();
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    shipInfo.select(selectedDate, selectedPeriod);
                }
            });
        }
    }

    private void cancelSelection() {
        dismiss();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Cancel stays usable when bindData found no picker, hence the null guard;
                // otherwise select receives nulls for both values.
                if (shipInfo != null) {
                    shipInfo.select(null, null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shipdatepicker_cancel) {
            cancelSelection();
        } else if (v.getId() == R.id.shipdatepicker_confirm) {
            confirm();
        }
    }
}
