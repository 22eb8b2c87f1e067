/*
 * Shows a confirm-style dialog with action items, and a progress dialog, for an Activity. The four
 * showDialog overloads all lead into the one that takes an icon id and String texts. The
 * resource-id variants resolve the title, message and action labels first, and the icon-less
 * variants pass 0 as the icon. Clicks on items 0 and 1 go to the caller's DialogClickListener, and
 * dismissals reach its onDismiss2. SimpleDialogClickListener gives empty defaults, so callers
 * override only the callbacks they need.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class DialogUtils {

    public static void showDialog(
            Activity activity,
            int titleRes,
            int descRes,
            DialogClickListener listener,
            int... actionTextRes) {
        showDialog(activity, 0, titleRes, descRes, listener, actionTextRes);
    }

    public static void showDialog(
            Activity activity,
            int iconRes,
            int titleRes,
            int descRes,
            DialogClickListener listener,
            int... actionTextRes) {
        String title = activity.getResources().getString(titleRes);
        String desc = activity.getResources().getString(descRes);
        // Labels keep the order of the resource ids, so the first id becomes item 0 and maps to
        // onFirstClick.
        String[] actionTexts = new String[actionTextRes.length];
        for (int i = 0; i < actionTextRes.length; ++i) {
            int textRes = actionTextRes[i];
            actionTexts[i] = activity.getResources().getString(textRes);
        }
        showDialog(activity, iconRes, title, desc, listener, actionTexts);
    }

    public static void showDialog(
            Activity activity,
            String title,
            String desc,
            DialogClickListener listener,
            String... actionTexts) {
        showDialog(activity, 0, title, desc, listener, actionTexts);
    }

    public static void showDialog(
            Activity activity,
            int iconRes,
            String title,
            String desc,
            final DialogClickListener listener,
            String... actionTexts) {
        ConfirmDialog2.ConfirmDialogBuilder builder = new ConfirmDialog2.ConfirmDialogBuilder(activity);
        builder.setIcon(iconRes);
        builder.setTitle(title);
        builder.setMessage(desc);
        // which is the item position. Items 0 and 1 dismiss the dialog and then call the listener,
        // item 2 only dismisses, and any later item does nothing. The listener is dereferenced
        // here without a check, so it must be non-null.
        builder.setItems(actionTexts, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case 0:
                    dialog.dismiss();
                    listener.onFirstClick(dialog);
                    break;
                case 1:
                    dialog.dismiss();
                    listener.onSecondClick(dialog);
                    break;
                case 2:
                    dialog.dismiss();
                    break;
                }
            }
        });
        // Runs on every dismissal, including those started by the item handler above, so a click
        // on item 0 leads to both onFirstClick and onDismiss2.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                listener.onDismiss2(dialog);
            }
        });
        builder.create().show();
    }

    /**
     * Resolves the message through the activity and delegates to the String variant.
     */
    public static ProgressDialog showProgress(Activity activity, int stringResId) {
        return showProgress(activity, activity.getString(stringResId));
    }

    public static ProgressDialog showProgress(Activity activity, String message) {
        ProgressDialog loadDialog;
        // When the activity is hosted inside another one (getParent non-null), the dialog is bound
        // to the host activity.
        if (activity.getParent() != null) {
            loadDialog = new ProgressDialog(activity.getParent());
        } else {
            loadDialog = new ProgressDialog(activity);
        }
        // Back can cancel the dialog but a touch outside cannot.
        loadDialog.setCancelable(true);
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.setMessage(message);
        loadDialog.show();
        // Returned so the caller can dismiss it when the work finishes.
        return loadDialog;
    }

    public interface DialogClickListener {
        void onFirstClick(DialogInterface dialog);
        void onSecondClick(DialogInterface dialog);
        void onDismiss2(DialogInterface dialog);
    }

    public static class SimpleDialogClickListener implements DialogClickListener {
        @Override
        public void onFirstClick(DialogInterface dialog) {

        }

        @Override
        public void onSecondClick(DialogInterface dialog) {

        }

        @Override
        public void onDismiss2(DialogInterface dialog) {

        }
    }
}
