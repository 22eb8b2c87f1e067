/*
 * Shows a single NumberPicker of towns for the presenter's current selection, but only once towns
 * have been loaded. Callers use show(FragmentManager, Context): it shows LoadingDialog3, installs
 * a TownLoadCallback in presenter.townListener and calls loadInitialDivisions. When towns arrive
 * the fragment shows itself and fills the picker; with no towns it reports the current selection
 * straight to the listener and shows a toast. Both dialog buttons clear presenter.townListener,
 * ending the exchange with the presenter.
 */
package com.tmall.wireless.address.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.tmall.wireless.address.db.Division;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.List;

import unnamed.R;
import unnamed.AddressEditPresenter;
import unnamed.AddressSelection;
import unnamed.LoadingDialog3;

/**
 * 显示街道选择Dialog
 */
public class TMTownSelectorFragment extends DialogFragment {

    public AddressEditPresenter presenter;

    /**
     * May be null; every use checks it first.
     */
    public OnTownSelectListener listener;

    public NumberPicker townPicker;

    /**
     * Created on the first show call and reused afterwards.
     */
    public LoadingDialog3 loadingDialog;

    public static TMTownSelectorFragment newInstance(AddressEditPresenter presenter) {
        TMTownSelectorFragment fragment = new TMTownSelectorFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    /**
     * 重置数据源
     */
    public void resetPicker(NumberPicker picker, List<Division> divisionList) {
        // Clearing the names first, then setting the range, then the names keeps the array from
        // being shorter than the current range, which NumberPicker rejects; an empty or null list
        // leaves one "-" row.
        picker.setDisplayedValues(null);

        if (divisionList != null && divisionList.size() > 0) {
            String[] provinceArray = Division.toNameStringArray(divisionList);
            picker.setMaxValue(provinceArray.length - 1);
            picker.setMinValue(0);
            picker.setDisplayedValues(provinceArray);
        } else {
            picker.setMaxValue(0);
            picker.setMinValue(0);
            picker.setDisplayedValues(new String[]{"-"});
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.tm_address_str_select_town);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.tm_address_selector_town, null);

        townPicker = (NumberPicker) dialogView.findViewById(R.id.tm_address_town_picker);

        townPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The town selection updates at once, with no delay, since no lower level depends
                // on it.
                presenter.selectTown(newVal);
            }
        });

        builder.setView(dialogView);

        builder.setPositiveButton(R.string.tm_trade_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The callback is cleared before notifying, so a later load result cannot reopen
                // this dialog or report again.
                presenter.townListener = null;
                if (listener != null) {
                    listener.onTownSelected(presenter.getSelection());
                }
            }
        });

        builder.setNegativeButton(R.string.tm_trade_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.townListener = null;
            }
        });

        return builder.create();
    }

    public void setOnTownSelectListener(OnTownSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 展示Dialog前，需要检查并加载街道数据
     */
    public void show(final FragmentManager manager, final Context context) {
        // The Context is passed in because the fragment is not yet attached here, so getActivity
        // is not available.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog3(context);
        }
        loadingDialog.show();

        // Replaces any earlier callback; it captures manager and context for use when the towns
        // arrive.
        presenter.townListener = new AddressEditPresenter.TownLoadCallback() {
            @Override
            public void onTownsLoaded(List<Division> townList, int index, String msg) {
                loadingDialog.dismiss();
                if (townList != null && townList.size() > 0) {
                    // show town select dialog
                    if (!isAdded()) {
                        try {
                            show(manager, "TMTownSelectorFragment");
                            // Running the pending transaction at once creates the dialog, and with
                            // it townPicker, before resetPicker uses it.
                            manager.executePendingTransactions();
                            resetPicker(townPicker, townList);
                            // index picks the initial row; setValue does not fire the change
                            // listener, so selectTown is not called here.
                            townPicker.setValue(index);
                        } catch (Throwable t) {
                            // ignore
                        }
                    }
                } else {// 无对应街道
                    // With no towns the callback is cleared and the listener still gets the
                    // current selection, so the caller can continue without a town.
                    presenter.townListener = null;
                    if (listener != null) {
                        listener.onTownSelected(presenter.getSelection());
                    }
                    if (TextUtils.isEmpty(msg)) {
                        // A null or empty message from the presenter falls back to the default
                        // town error string.
                        msg = context.getResources().getString(R.string.tm_address_err_town);
                    }
                    TMToast.makeText(context, msg, 0).show();
                }
            }
        };

        // Results come back only through the townListener set above, which is why it is installed
        // before this call.
        presenter.loadInitialDivisions();
    }

    public interface OnTownSelectListener {
        void onTownSelected(AddressSelection s);
    }
}
