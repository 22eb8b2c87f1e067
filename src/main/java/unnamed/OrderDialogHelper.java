/*
 * Shows toasts, alerts and a progress dialog for one Activity. showProgress creates the progress
 * dialog lazily and reuses it while it stays cached. dismissProgress drops it, so the next
 * showProgress builds a new one.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.tmall.wireless.ui.widget.TMToast;

public class OrderDialogHelper {
    private Activity activity;
    private ProgressDialog progressDialog;
    public OrderDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            TMToast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showAlert(String title, String msg, DialogUtils.DialogClickListener listener,
                          String... buttonTexts) {
        // An empty message shows no alert at all, whatever buttons are given.
        if (!TextUtils.isEmpty(msg)) {
            // With no button texts, cancel and confirm are used as the two defaults.
            if (buttonTexts == null || buttonTexts.length == 0) {
                DialogUtils.showDialog(activity, title, msg, listener,
                        activity.getString(R.string.tm_trade_cancel),
                        activity.getString(R.string.tm_trade_confirm));
            } else {
                DialogUtils.showDialog(activity, title, msg, listener, buttonTexts);
            }
        }
    }

    public void showProgress(String msg) {
        if (progressDialog == null) {
            // The dialog is created already showing, indeterminate and cancelable by back, but not
            // by touching outside.
            progressDialog = ProgressDialog.show(activity, null, msg, true, true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        // Only a showing dialog is dismissed and cleared; one hidden by a back-cancel stays
        // cached, and the next showProgress shows it again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
