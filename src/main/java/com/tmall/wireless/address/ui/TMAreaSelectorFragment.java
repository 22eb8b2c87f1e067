/*
 * Shows a dialog with three linked NumberPickers for province, city and area, driven by the
 * AddressEditPresenter handed to newInstance. Building the dialog wires each picker's change to
 * the presenter's select call and then queues a delayed fetch of the next level through
 * PickerHandler. The presenter reports loaded lists back through provincePrepareListener, which
 * refills one picker and blanks the levels below it. Confirming passes the presenter's current
 * selection to the OnAreaSelectListener. The presenter must be set before onCreateDialog, because
 * setUpView registers the listener and starts loadProvinces.
 */
package com.tmall.wireless.address.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.tmall.wireless.address.db.Division;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.R;
import unnamed.AddressEditPresenter;
import unnamed.AddressSelection;

/**
 * 显示区域（省、市、区）选择Dialog
 */
public class TMAreaSelectorFragment extends DialogFragment {

    /**
     * Delay in milliseconds before a queued fetch runs; a newer change at the same level within
     * this window replaces the queued one.
     */
    public static final int DELAY_UPDATE_PICKER = 1000;
    /**
     * Used as Message.what; PickerHandler maps the city code to fetchCities, the area code to
     * fetchAreas and the town code to fetchTowns.
     */
    public static final int MSG_UPDATE_PICKER_CITY = 0;
    public static final int MSG_UPDATE_PICKER_AREA = 1;
    public static final int MSG_UPDATE_PICKER_TOWN = 2;

    /**
     * Assigned only by newInstance; every picker callback, the confirm button and PickerHandler
     * read it.
     */
    public AddressEditPresenter presenter;

    public NumberPicker provincePicker, cityPicker, areaPicker;

    public OnAreaSelectListener listener;

    /**
     * Created lazily by the first updatePicker call and reused for every later one.
     */
    private PickerHandler pickerHandler;

    public static TMAreaSelectorFragment newInstance(AddressEditPresenter presenter) {
        TMAreaSelectorFragment fragment = new TMAreaSelectorFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    private void setUpView(View v) {
        provincePicker = (NumberPicker) v.findViewById(R.id.tm_address_provice_picker);
        cityPicker = (NumberPicker) v.findViewById(R.id.tm_address_city_picker);
        areaPicker = (NumberPicker) v.findViewById(R.id.tm_address_area_picker);

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is an index into the list last passed to resetPicker for this picker, so
                // the presenter resolves it against that list.
                presenter.selectProvince(newVal);
                // Only the selection changes at once; the city list is fetched after the delay, so
                // a fast scroll causes one fetch instead of one per row passed.
                updatePicker(MSG_UPDATE_PICKER_CITY);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                presenter.selectCity(newVal);
                updatePicker(MSG_UPDATE_PICKER_AREA);
            }
        });
        areaPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                presenter.selectArea(newVal);
                // An area change queues the town code, which PickerHandler turns into
                // presenter.fetchTowns().
                updatePicker(MSG_UPDATE_PICKER_TOWN);
            }
        });

        // 设置显示省、市、区地址
        presenter.setDivisionListener(provincePrepareListener);
        // The listener is registered before loadProvinces so that a result delivered during that
        // call still reaches the pickers.
        presenter.loadProvinces();
    }

    /**
     * 重置数据源
     */
    public void resetPicker(NumberPicker picker, List<Division> divisionList) {
        // Clearing the names first, then setting the range, then the new names keeps the names
        // array from ever being shorter than the current min..max range, which NumberPicker
        // rejects.
        picker.setDisplayedValues(null);

        if (divisionList != null && divisionList.size() > 0) {
            String[] provinceArray = Division.toNameStringArray(divisionList);
            // For example, 34 names give a range of 0..33, so the picker value is the list index.
            picker.setMaxValue(provinceArray.length - 1);
            picker.setMinValue(0);
            picker.setDisplayedValues(provinceArray);
        } else {
            // A null or empty list leaves one "-" row at index 0, so a later setValue(0) stays in
            // range.
            picker.setMaxValue(0);
            picker.setMinValue(0);
            picker.setDisplayedValues(new String[]{"-"});
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.tm_address_str_select_area);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.tm_address_selector_area, null);

        // setUpView must run before the view is handed to the builder; init currently does
        // nothing.
        setUpView(dialogView);
        init();

        builder.setView(dialogView);

        builder.setPositiveButton(R.string.tm_trade_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The reported selection is whatever the presenter holds when the button is
                // pressed; with no listener set the dialog just closes.
                dialog.dismiss();
                if (listener != null) {
                    AddressSelection s = presenter.getSelection();
                    listener.onAreaSelected(s);
                }
            }
        });
        builder.setNegativeButton(R.string.tm_trade_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }

    private void init() {
    }

    public void setOnAreaSelectListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 延迟刷新下一级数据，连续滚动时只处理最后一次
     */
    public void updatePicker(int msgCode) {
        // Handler() binds to the calling thread's Looper; the calls come from picker callbacks, so
        // this is the UI thread.
        if (pickerHandler == null) {
            pickerHandler = new PickerHandler(presenter);
        }
        // Removing the pending message before resending gives debouncing: scrolling through three
        // provinces within one second calls selectProvince three times but fetchCities once, 1000
        // ms after the last change.
        pickerHandler.removeMessages(msgCode);
        pickerHandler.sendEmptyMessageDelayed(msgCode, DELAY_UPDATE_PICKER);
    }

    /**
     * Static and holding the presenter through a WeakReference, so queued delayed messages do not
     * keep the fragment or presenter reachable.
     */
    static class PickerHandler extends Handler {

        private WeakReference<AddressEditPresenter> presenterRef;

        public PickerHandler(AddressEditPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the presenter has been collected the message is dropped without effect.
            if (presenterRef != null) {
                AddressEditPresenter presenter = presenterRef.get();
                if (presenter != null) {
                    if (msg.what == MSG_UPDATE_PICKER_CITY) {
                        presenter.fetchCities();
                    } else if (msg.what == MSG_UPDATE_PICKER_AREA) {
                        presenter.fetchAreas();
                    } else if (msg.what == MSG_UPDATE_PICKER_TOWN) {
                        presenter.fetchTowns();
                    }
                }
            }
        }
    }

    public interface OnAreaSelectListener {
        void onAreaSelected(AddressSelection s);
    }

    /**
     * Each callback refills its own level and resets every lower level to the single "-" row, so
     * stale children never show under a new parent.
     */
    private AddressEditPresenter.DivisionListener provincePrepareListener = new AddressEditPresenter.DivisionListener() {
        @Override
        public void onProvincesLoaded(List<Division> divisionList, int locateIndex) {
            resetPicker(provincePicker, divisionList);
            resetPicker(cityPicker, null);
            resetPicker(areaPicker, null);
            // NumberPicker.setValue does not fire the change listener, so this does not call
            // selectProvince or queue a fetch.
            provincePicker.setValue(locateIndex);
        }

        @Override
        public void onCitiesLoaded(List<Division> divisionList, int locateIndex) {
            resetPicker(cityPicker, divisionList);
            resetPicker(areaPicker, null);
            // As with provinces, setting the row here neither updates the presenter nor queues an
            // area fetch.
            cityPicker.setValue(locateIndex);
        }

        @Override
        public void onAreasLoaded(List<Division> divisionList, int locateIndex) {
            // Areas are the lowest level shown here, so no other picker is reset.
            resetPicker(areaPicker, divisionList);
            areaPicker.setValue(locateIndex);
        }
    };
}
