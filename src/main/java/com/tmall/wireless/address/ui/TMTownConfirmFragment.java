/*
 * Asks the user to confirm the town held in the presenter's current selection before saving. The
 * message is built from getSelection().getTown().divisionName when the dialog is created, so the
 * selection must already hold a town then. Save reports the selection to the listener and then
 * calls presenter.save(); the modify button only reports the selection. Both buttons call
 * mListener without a null check, so setOnTownConfirmListener must be called before either can be
 * pressed.
 */
package com.tmall.wireless.address.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import unnamed.R;
import unnamed.AddressEditPresenter;
import unnamed.AddressSelection;

/**
 * 保存前提示街道信息的对话框
 */
public class TMTownConfirmFragment extends DialogFragment {

    private TextView mTvContent;

    public OnTownConfirmListener mListener;

    public AddressEditPresenter presenter;

    public static TMTownConfirmFragment newInstance(AddressEditPresenter presenter) {
        TMTownConfirmFragment fragment = new TMTownConfirmFragment();
        fragment.presenter = presenter;
        return fragment;
    }

    public void setOnTownConfirmListener(OnTownConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.tm_address_confirm_town, null);
        mTvContent = (TextView) dialogView.findViewById(R.id.tm_address_town_confirm_info);
        // The text is fixed at creation; later changes to the selection are not reflected while
        // the dialog is open.
        String content = "根据国家最新行政区域划分，我们识别到您的地址对应街道为"
                + "'" + presenter.getSelection().getTown().divisionName + "'"
                + "，是否保存？";
        mTvContent.setText(content);
        builder.setView(dialogView);

        builder.setPositiveButton(R.string.tm_trade_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The listener is told before the save starts.
                mListener.onTownConfirmed(presenter.getSelection());
                presenter.save();
            }
        });
        builder.setNegativeButton(R.string.tm_address_modify, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Modify reports the same selection as Save, so this callback alone does not tell
                // the listener which button was pressed; only Save calls presenter.save().
                mListener.onTownConfirmed(presenter.getSelection());
            }
        });

        return builder.create();
    }

    public interface OnTownConfirmListener {
        void onTownConfirmed(AddressSelection selection);
    }
}
