/*
 * Shows a calendar date picker limited to a span of days taken from a DatePickerComponent, and
 * writes the picked day back when the fragment is destroyed. setComponent must be called before
 * the view is created, because onViewCreated reads the component's selected time at once. The
 * picker's listener hands the same list of enabled dates to each date view and stores every
 * reported selection in seledtedCal. onDestroy compares that selection with initCal, pushes a
 * changed time into the component, and then calls the host activity's b().
 */
package com.tmall.wireless.mbuy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.calendar.sdk.uicomponent.DatePicker;
import com.tmall.wireless.mbuy.ui.TMOrderMbuyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarSdk;
import unnamed.CalendarSdkConfig;
import unnamed.DatePickerComponent;
import unnamed.DatePickerView;
import unnamed.DateSelectView;
import unnamed.MbuyComponent;
import unnamed.R;

public class TMMbuyDatePickerFragment extends TMMbuyBaseFragment
{
  private DatePickerComponent component;
  private FrameLayout container;
  private Calendar initCal;
  private Calendar seledtedCal;

  public boolean allowPopback()
  {
    return true;
  }

  public void setComponent(MbuyComponent paramMbuyComponent)
  {
    this.component = ((DatePickerComponent)paramMbuyComponent);
  }

  public String generateTag() {
    return TMMbuyDatePickerFragment.class.getSimpleName();
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    return paramLayoutInflater.inflate(R.layout.tm_mbuy_fragment_date_picker, paramViewGroup, false);
  }

  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Both calendars start from the same instant, so hasChanged stays false until the picker
    // reports a selection.
    this.initCal = Calendar.getInstance(Locale.CHINA);
    this.seledtedCal = Calendar.getInstance(Locale.CHINA);
    this.initCal.setTimeInMillis(this.component.getSelectedTime());
    this.seledtedCal.setTimeInMillis(this.component.getSelectedTime());
    this.container = ((FrameLayout)paramView.findViewById(R.id.mbuy_date_picker_container));
    addDatePickerView(this.component);
    if (getActivity().getActionBar() != null) {
      getActivity().getActionBar().setTitle(R.string.tm_str_select_time);
    }
  }

  private void addDatePickerView(DatePickerComponent paramDatePickerComponent) {
    CalendarSdk.init(getActivity(), "1", "OrderDatePicker", R.drawable.calendarsdk_default_icon, 8, "com.taobao.calendar.tmall", "tmall_order", getActivity().getString(R.string.app_name));
    CalendarSdkConfig localCalendarSdkConfig = new CalendarSdkConfig();
    CalendarSdk.setConfig(localCalendarSdkConfig);
    CalendarSdk.attach(getActivity());
    // Built once and captured by the listener below, so every date view it configures gets the
    // identical array.
    final String[] arrayOfString = getEnabledDates(paramDatePickerComponent);
    DatePicker localDatePicker = new DatePicker(getActivity());
    // The two view callbacks only restrict their view to the enabled dates. The select callback
    // replaces seledtedCal with the view's calendar object, which is what hasChanged later
    // compares.
    localDatePicker.setDatePickerListener(new DatePicker.a()
    {
      public void a(DatePickerView paramDatePickerView)
      {
        paramDatePickerView.setEnableDate(arrayOfString);
      }

      public void b(DatePickerView paramDatePickerView)
      {
        paramDatePickerView.setEnableDate(arrayOfString);
      }

      public void a(DateSelectView paramDateSelectView)
      {
        TMMbuyDatePickerFragment.this.seledtedCal = paramDateSelectView.getDate();
      }
    });
    // The picker opens on the component's selected time, or on the current time when no component
    // is passed.
    final Calendar localCalendar = Calendar.getInstance(Locale.CHINESE);
    if (paramDatePickerComponent != null)
      localCalendar.setTimeInMillis(paramDatePickerComponent.getSelectedTime());
    localDatePicker.a(localCalendar);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the picker fills the width and takes only
    // the height it needs.
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -2);
    this.container.addView(localDatePicker, localLayoutParams);
  }

  /**
   * Steps one day at a time from the start instant while it is still before the end instant.
   * Example: start is day 1 at 10:00 and end is day 3 at 09:00. The loop adds days 1 and 2, then
   * day 3 at 10:00 is not before the end, so the loop stops. Its day-of-year matches the end's, so
   * day 3 is added once. If the end is day 3 at 11:00, the loop itself adds day 3 and moves on to
   * day 4, so nothing is added twice.
   */
  private String[] getEnabledDates(DatePickerComponent paramDatePickerComponent) {
    Calendar localCalendar1 = Calendar.getInstance(Locale.CHINA);
    localCalendar1.setTimeInMillis(paramDatePickerComponent.getStartTime());
    Calendar localCalendar2 = Calendar.getInstance(Locale.CHINA);
    localCalendar2.setTimeInMillis(paramDatePickerComponent.getEndTime());
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    List<String> localArrayList = new ArrayList<>();
    while (localCalendar1.before(localCalendar2)) {
      localArrayList.add(localSimpleDateFormat.format(localCalendar1.getTime()));
      localCalendar1.add(6, 1);
    }
    // Field 6 is Calendar.DAY_OF_YEAR. When the start is after the end on a different day, neither
    // branch adds anything and the array is empty.
    if (localCalendar1.get(6) == localCalendar2.get(6))
      localArrayList.add(localSimpleDateFormat.format(localCalendar2.getTime()));
    String[] arrayOfString = new String[localArrayList.size()];
    localArrayList.toArray(arrayOfString);
    return arrayOfString;
  }

  /**
   * Calendar.equals compares the instant and the calendar settings, so any reported selection with
   * a different time counts as a change, even on the same day.
   */
  public boolean hasChanged() {
    return !this.initCal.equals(this.seledtedCal);
  }

  public Calendar getSelectedDate() {
    return this.seledtedCal;
  }

  public void onDestroy()
  {
    // Writes back only on a real change, before the activity is notified and before super tears
    // the fragment down.
    if (hasChanged()) {
      afterDateSelected(this.component, getSelectedDate().getTimeInMillis());
    }
    ((TMOrderMbuyActivity)getActivity()).b();
    super.onDestroy();
  }

  private void afterDateSelected(DatePickerComponent paramDatePickerComponent, long selectedTimeMillis)
  {
    if (paramDatePickerComponent != null)
      paramDatePickerComponent.setSelectedTime(selectedTimeMillis);
  }
}
