/*
 * Dialog fragment shell with a title, a content area and confirm and cancel buttons; subclasses
 * supply only the content, through createContent. Callers set the texts, listeners and show flags
 * before the view is created, because onCreateView reads them once and copies them onto the
 * inflated views. Changes to these fields afterwards do not reach views that already exist.
 */
package unnamed;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class TradeDialogFragment extends DialogFragment {

    protected TextView confirmButton;
    protected TextView cancelButton;
    protected TextView titleView;
    protected FrameLayout contentContainer;

    /**
     * Defaults: both buttons are shown, and the title stays hidden until showTitle is set.
     */
    public boolean showConfirm = true;
    public boolean showCancel = true;
    public boolean showTitle = false;

    protected String confirmText;
    protected String cancelText;
    protected String titleText;

    /**
     * -1 marks an unset resource; only ids above 0 are applied.
     */
    protected int confirmTextRes = -1;
    protected int cancelTextRes = -1;
    protected int titleRes = -1;
    protected View.OnClickListener confirmListener;
    protected View.OnClickListener cancelListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the platform dialog title; the layout's own tv_title is used instead.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = inflater.inflate(R.layout.trade_container_dialog, null);
        contentContainer = (FrameLayout) containerView.findViewById(R.id.fl_container);
        titleView = (TextView) containerView.findViewById(R.id.tv_title);
        confirmButton = (TextView) containerView.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) containerView.findViewById(R.id.tv_cancel);

        // Null content leaves the container empty; otherwise the content is added at full width
        // with a wrapped height.
        View content = createContent(contentContainer);
        if (content != null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentContainer.addView(content, layoutParams);
        }

        // A resource id replaces any confirmText or cancelText already set, so for the buttons the
        // resource wins. Example: with confirmText set and a valid confirmTextRes, the button
        // shows the resource string.
        if (confirmTextRes > 0) {
            confirmText = getResources().getString(confirmTextRes);
        }
        if (cancelTextRes > 0) {
            cancelText = getResources().getString(cancelTextRes);
        }
        if (titleRes > 0) {
            titleView.setText(titleRes);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        // Applied after titleRes, so for the title a non-empty titleText wins over the resource.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        // A null listener leaves the button with no click handling.
        confirmButton.setOnClickListener(confirmListener);
        cancelButton.setOnClickListener(cancelListener);
        confirmButton.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        return containerView;
    }

    public void setTitleRes(int resId) {
        this.titleRes = resId;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    protected abstract View createContent(ViewGroup containerView);


}
