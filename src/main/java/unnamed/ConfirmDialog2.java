/*
 * Builds a dialog entirely in code. The Builder collects the title, icon, message, cancelable
 * flag, button texts and listeners, and create() stacks them in a padded vertical LinearLayout,
 * with the buttons sharing one row at equal widths. A tap calls the click listener with the dialog
 * and the button's index, or dismisses the dialog when no listener was set. show() runs create()
 * and then Dialog.show(). ConfirmDialogBuilder adds nothing to Builder.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: title (with an optional icon), message and a row of buttons. A button calls the
 * listener with its index in the given items (0 first).
 */
public class ConfirmDialog2 extends Dialog {

    public ConfirmDialog2(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * Stays 0 unless setIcon is called, and Android reads resource id 0 as no drawable, so the
         * title then has no icon.
         */
        private int iconRes;
        /**
         * Defaults to true, so back presses and outside taps close the dialog unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private CharSequence[] items;
        private DialogInterface.OnClickListener listener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Goes through context.getText, so styled text in the string resource is kept.
         */
        public Builder setTitle(int resId) {
            return setTitle(context.getText(resId));
        }

        public Builder setTitleRes(int resId) {
            return setTitle(resId);
        }

        public Builder setIcon(int resId) {
            iconRes = resId;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessageRes(int resId) {
            return setMessage(context.getText(resId));
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        /**
         * Resolves each id in array order, so the index the listener receives matches the position
         * in resIds; an empty array produces no buttons.
         */
        public Builder setMenuItems(int[] resIds, DialogInterface.OnClickListener listener) {
            CharSequence[] texts = new CharSequence[resIds.length];
            for (int i = 0; i < resIds.length; i++) {
                texts[i] = context.getText(resIds[i]);
            }
            return setItems(texts, listener);
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public ConfirmDialog2 create() {
            final ConfirmDialog2 dialog = new ConfirmDialog2(context);
            // Android only accepts a window feature request before content is set, so this must
            // stay ahead of setContentView below.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Converts 16dp to pixels. At density 2.0, for example, pad is 32 px around the dialog
            // and the message gets 16 px above and below.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                // The icon is drawn to the left of the title text, so it shows only when a title
                // was set.
                titleView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                root.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setPadding(0, pad / 2, 0, pad / 2);
                root.addView(messageView);
            }
            LinearLayout buttons = new LinearLayout(context);
            // When items is null the loop adds no buttons, but the empty row is still added below.
            for (int i = 0; items != null && i < items.length; i++) {
                // Gives the anonymous listener a final copy of the index for this button.
                final int which = i;
                Button button = new Button(context);
                button.setText(items[i]);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a listener is set, the dialog is not dismissed here; the listener
                        // must close it itself.
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                // Width 0 with weight 1 splits the row evenly, so three buttons each take a third.
                buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            // Passes the stored listener even when it is null, which leaves the dialog with no
            // dismiss listener.
            dialog.setOnDismissListener(dismissListener);
            return dialog;
        }

        public ConfirmDialog2 show() {
            ConfirmDialog2 dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /** The builder under the name the buy and dialog helpers use. */
    public static class ConfirmDialogBuilder extends Builder {
        public ConfirmDialogBuilder(Context context) {
            super(context);
        }
    }
}
