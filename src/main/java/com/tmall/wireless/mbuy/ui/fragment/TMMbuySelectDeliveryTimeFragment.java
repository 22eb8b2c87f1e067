/*
 * Lets the user pick a delivery date and a time period from the DatePicker of a
 * DeliveryComponent's selected option. Dates are laid out two per row and periods one per row,
 * each drawn as a CheckBox that is toggled by its container's click handler. selectedDate and
 * selectedPeriod hold the live choice, and the confirm button is enabled only while both are set
 * and the picker allows that pair. Choosing a date refreshes which periods are enabled and
 * preselects a recommended period. Confirm writes the pair back to the picker only if it changed,
 * cancel clears the picker's selection, and both leave by popping the back stack.
 */
package com.tmall.wireless.mbuy.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.wireless.mbuy.ui.TMOrderMbuyActivity;

import java.util.ArrayList;

import unnamed.Component;
import unnamed.DatePicker;
import unnamed.DeliveryComponent;
import unnamed.DeliveryOption;
import unnamed.MbuyToast;
import unnamed.R;

public class TMMbuySelectDeliveryTimeFragment extends TMMbuyBaseFragment implements View.OnClickListener {
    private LinearLayout dateContainer;
    private LinearLayout periodContainer;
    private Button cancel;
    private Button confirm;
    private TextView capacityTip;
    private TextView payTimeTip;

    private DatePicker datePicker;
    /**
     * Set through setComponent, which has to happen before onViewCreated since initViews reads its
     * selected option.
     */
    private DeliveryComponent deliveryComponent;
    private ArrayList<String> dates;
    private ArrayList<String> periods;
    /**
     * Filled in the same order as dates and periods, so index i of a box list matches index i of
     * its string list; refreshPeriod and buildDefaultSelectedDateAndPeriod rely on this.
     */
    private ArrayList<CheckBox> dateCheckBoxes = new ArrayList<CheckBox>();
    private ArrayList<CheckBox> periodCheckBoxes = new ArrayList<CheckBox>();

    private String selectedDate;
    private String selectedPeriod;

    /**
     * The values the picker held on entry, used on confirm to skip writing back an unchanged
     * choice.
     */
    private String initialSelectedDate;
    private String initialSelectedPeriod;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_mbuy_fragment_select_deliverytime, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity().getActionBar() != null) {
            getActivity().getActionBar().setTitle(R.string.tm_mbuy_delivery_time);
        }
        findViews(view);
        initViews();
    }

    private void findViews(View view) {
        cancel = (Button) view.findViewById(R.id.cancel);
        confirm = (Button) view.findViewById(R.id.confirm);
        capacityTip = (TextView) view.findViewById(R.id.capacity_tip);
        payTimeTip = (TextView) view.findViewById(R.id.pay_time_tip);
        dateContainer = (LinearLayout) view.findViewById(R.id.date_container);
        periodContainer = (LinearLayout) view.findViewById(R.id.period_container);
    }

    private void initViews() {
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // Buttons are wired first so cancel and confirm still work when there is no option or
        // picker and the lists stay empty.
        DeliveryOption option = (DeliveryOption) deliveryComponent.getSelectedOption();
        if (option == null) {
            return;
        }

        datePicker = option.getDatePicker();
        if (datePicker == null) {
            return;
        }

        dates = datePicker.getDates();
        periods = datePicker.getPeriods();
        selectedDate = initialSelectedDate = datePicker.getSelectedDate();
        selectedPeriod = initialSelectedPeriod = datePicker.getSelectedPeriod();

        // 构建年月日
        buildDates();
        // 构建配送时间段
        buildPeriods();


        // Without capacity, no default choice is restored; the tip is shown, periods are disabled
        // by buildPeriod, and the pay tip gets index -1, the same value used when no date is
        // chosen.
        if (datePicker.hasCapacity()) {
            // 构建默认选择的日期
            buildDefaultSelectedDateAndPeriod();
        } else {
            capacityTip.setVisibility(View.VISIBLE);
            payTimeTip.setText(datePicker.getPayTimeTip(-1));
        }

        refreshBottomBar();
    }

    private void buildDates() {
        if (dates == null || dates.size() <= 0) {
            return;
        }

        // two dates per row: even index on the left, odd index on the right
        LinearLayout view = null;
        for (int i = 0; i < dates.size(); i++) {
            String date = dates.get(i);

            // For example five dates give three rows: dates 0, 2 and 4 start rows on the left, and
            // dates 1 and 3 fill the right of the first two rows.
            if (i % 2 == 0) {
                view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tm_mbuy_view_datepicker_rom, null);
                View leftContainer = view.findViewById(R.id.left_container);
                buildDate(leftContainer, date);
                dateContainer.addView(view);
            } else {
                // The right half is made visible only when an odd-indexed date fills it.
                if (view != null) {
                    View rightContainer = view.findViewById(R.id.right_container);
                    rightContainer.setVisibility(View.VISIBLE);
                    buildDate(rightContainer, date);
                }
            }
        }
    }

    private void buildPeriods() {
        if (periods == null || periods.size() <= 0) {
            return;
        }

        for (final String period : periods) {
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.tm_mbuy_view_datepicker_item, null);
            buildPeriod(view, period);
            periodContainer.addView(view);
        }
    }

    private void buildDate(View view, final String date) {
        // Enabled state is fixed when the row is built; tapping a disabled date only shows a toast
        // and changes no selection.
        final boolean enable = datePicker.isDateEnabled(date);
        final CheckBox checker = (CheckBox) view.findViewById(R.id.checker);
        dateCheckBoxes.add(checker);
        checker.setText(date);
        checker.setChecked(false);
        checker.setClickable(false);
        checker.setTag(date);
        checker.setEnabled(enable);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!enable) {
                    showToast(R.string.tm_mbuy_no_capacity_today);
                } else {
                    // Gives single-choice behaviour: the tapped box toggles and all others are
                    // cleared, so tapping the checked date again unchecks it and sets selectedDate
                    // to null.
                    for (CheckBox cb : dateCheckBoxes) {
                        if (cb == checker) {
                            cb.setChecked(!checker.isChecked());
                            selectedDate = checker.isChecked() ? (String) checker.getTag() : null;
                        } else {
                            cb.setChecked(false);
                        }
                    }

                    // Passing true drops the current period and preselects the recommended one for
                    // the new date, or none when the date was just cleared.
                    refreshPeriod(selectedDate, true);
                }
            }
        });
    }

    private void buildPeriod(View view, final String period) {
        final CheckBox checker = (CheckBox) view.findViewById(R.id.checker);
        periodCheckBoxes.add(checker);
        checker.setText(period);
        checker.setChecked(false);
        checker.setClickable(false);
        checker.setTag(period);
        // Periods start enabled only when the picker has capacity; refreshPeriod later sets each
        // one per chosen date.
        if (!datePicker.hasCapacity()) {
            checker.setEnabled(false);
        } else {
            checker.setEnabled(true);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A period can be chosen only after a date, and only if the picker allows that
                // pair; otherwise only a toast is shown.
                if (selectedDate == null) {
                    showToast(R.string.tm_mbuy_select_date_first);
                } else if (!datePicker.isPeriodEnabled(selectedDate, period)) {
                    showToast(R.string.tm_mbuy_no_capacity_desc);
                } else {
                    for (CheckBox cb : periodCheckBoxes) {
                        if (cb == checker) {
                            cb.setChecked(!checker.isChecked());
                            selectedPeriod = checker.isChecked() ? (String) checker.getTag() : null;
                        } else {
                            cb.setChecked(false);
                        }
                    }
                }

                refreshBottomBar();
            }
        });
    }

    private void refreshBottomBar() {
        // Also checks the pair against the picker, so a period that became disabled for the
        // current date keeps confirm off.
        if (TextUtils.isEmpty(selectedDate) || TextUtils.isEmpty(selectedPeriod) || datePicker == null || !datePicker.isPeriodEnabled(selectedDate, selectedPeriod)) {
            confirm.setEnabled(false);
        } else {
            confirm.setEnabled(true);
        }
    }

    private void refreshPeriod(String date, boolean recommendable) {
        // Every period box is unchecked first; with a date, each period is enabled or disabled for
        // that date and its desc label shown when disabled; with no date, all are enabled and desc
        // hidden.
        for (int i = 0; i < periods.size(); i++) {
            String period = periods.get(i);
            CheckBox checker = periodCheckBoxes.get(i);
            checker.setChecked(false);

            // The desc label is a sibling of the box, found through the box's parent row.
            View view = (View) checker.getParent();
            if (!TextUtils.isEmpty(date)) {
                boolean enable = datePicker.isPeriodEnabled(date, period);
                view.findViewById(R.id.desc).setVisibility(enable ? View.GONE : View.VISIBLE);
                checker.setEnabled(enable);
            } else {
                view.findViewById(R.id.desc).setVisibility(View.GONE);
                checker.setEnabled(true);
            }
        }

        // indexOf gives -1 for a null or unknown date, the same index used for the no-date tip
        // elsewhere.
        payTimeTip.setText(datePicker.getPayTimeTip(dates.indexOf(date)));

        // When recommendable is false, selectedPeriod is kept as is, which the default restore
        // needs since this method has just unchecked every period box.
        if (recommendable) {
            selectedPeriod = null;
            if (!TextUtils.isEmpty(date)) {
                String period = datePicker.getRecommendedPeriod(date);
                if (period != null) {
                    selectedPeriod = period;
                    periodCheckBoxes.get(periods.indexOf(period)).setChecked(true);
                }
            }
        }

        refreshBottomBar();
    }

    private void buildDefaultSelectedDateAndPeriod() {
        if (selectedDate == null || selectedPeriod == null) {
            payTimeTip.setText(datePicker.getPayTimeTip(-1));
        } else {
            // If either stored value is not among the current lists, nothing is checked, although
            // selectedDate and selectedPeriod keep their values.
            int selectedDateIndex = dates.indexOf(selectedDate);
            int selectedPeriodIndex = periods.indexOf(selectedPeriod);

            if (selectedDateIndex == -1 || selectedPeriodIndex == -1) {
                return;
            }

            dateCheckBoxes.get(selectedDateIndex).setChecked(true);
            // The period box is checked after refreshPeriod because refreshPeriod clears all
            // period boxes; reversing the two lines would leave it unchecked.
            refreshPeriod(selectedDate, false);
            periodCheckBoxes.get(selectedPeriodIndex).setChecked(true);
        }
    }

    @Override
    public boolean allowPopback() {
        return true;
    }

    @Override
    public void setComponent(Component component) {
        deliveryComponent = (DeliveryComponent) component;
    }

    @Override
    public String generateTag() {
        return TMMbuySelectDeliveryTimeFragment.class.getSimpleName();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            if (datePicker != null) {
                // Cancel clears the picker's selection, not only this screen's state.
                datePicker.setSelection(null, null);
            }
        } else if (v.getId() == R.id.confirm) {
            if (TextUtils.isEmpty(selectedDate)) {
                showToast(R.string.tm_mbuy_select_date_please);
                return;
            }

            if (TextUtils.isEmpty(selectedPeriod)) {
                showToast(R.string.tm_mbuy_select_period_please);
                return;
            }

            // An initial value of null never equals a chosen string, so a first choice always
            // counts as a change and is written.
            if (!selectedDate.equals(initialSelectedDate) || !selectedPeriod.equals(initialSelectedPeriod)) {
                datePicker.setSelection(selectedDate, selectedPeriod);
            }
        }

        // Reached by cancel and by a valid confirm; a failed confirm check returns earlier and
        // keeps the fragment open.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void showToast(int msgRes) {
        MbuyToast.makeText(getActivity(), getString(msgRes), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Notifies the activity after the base teardown has run.
        super.onDestroy();

        ((TMOrderMbuyActivity) getActivity()).onFragmentDestroyed();
    }
}
