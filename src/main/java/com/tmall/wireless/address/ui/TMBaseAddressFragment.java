/*
 * Base fragment that implements BaseView for address screens, giving presenters a progress dialog,
 * toasts, a liveness check and the application context. prgDialog is created in onAttach, so
 * loading and dismissLoading work only after the fragment is attached.
 */
package com.tmall.wireless.address.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.tmall.wireless.ui.widget.TMToast;

import unnamed.R;
import unnamed.BaseView;

public abstract class TMBaseAddressFragment extends Fragment implements BaseView {

    private ProgressDialog prgDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new dialog is made on each attach, bound to that activity.
        prgDialog = new ProgressDialog(activity);
    }

    @Override
    public void loading(String msg) {
        // A null or empty message falls back to the default loading string.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.tm_trade_loading);
        }
        prgDialog.setMessage(msg);
        // Repeated calls only change the text of the dialog already showing.
        if (!prgDialog.isShowing()) {
            prgDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (prgDialog.isShowing()) {
            prgDialog.dismiss();
        }
    }

    @Override
    public void toast(final String msg) {
        // Posted to the UI thread so callers on other threads can use it; getActivity must be
        // non-null when called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TMToast.makeText(getActivity(), msg, 0).show();
            }
        });
    }

    @Override
    public boolean alive() {
        // True only while added and neither detached nor being removed.
        return isAdded() && !isDetached() && !isRemoving();
    }

    @Override
    public Context context() {
        // Returns the application context so holders do not keep the activity.
        return getActivity().getApplicationContext();
    }

}
