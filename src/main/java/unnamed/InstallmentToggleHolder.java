/*
 * Renders an InstallmentComponent2 as a title, an optional subtitle and a checkbox. Binding keeps
 * the cast component in a field and copies its title, subtitle and checked state into the views.
 * updateEnabled extends the base behaviour so that the checkbox follows the component's enabled
 * state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class InstallmentToggleHolder extends BaseComponentPanel {

    @BindEvent(a = 1011)
    public View itemView;
    private TextView titleView;
    private TextView subtitleView;
    private CheckBox checkBox;

    /**
     * Cached on each bind and holds the most recently bound component.
     */
    private InstallmentComponent2 installmentComponent;

    public InstallmentToggleHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        itemView = View.inflate(context, R.layout.purchase_holder_installment_toggle, null);
        titleView = itemView.findViewById(R.id.tv_title);
        subtitleView = itemView.findViewById(R.id.tv_subtitle);
        checkBox = itemView.findViewById(R.id.cb_check);
        return itemView;
    }

    @Override
    protected void onBindComponent() {
        installmentComponent = (InstallmentComponent2) component;

        // reset data
        String title = installmentComponent.getTitle();
        String subtitle = installmentComponent.getSubtitle();
        titleView.setText(title);
        // An empty or null subtitle hides the row rather than leaving a blank line.
        if (TextUtils.isEmpty(subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(installmentComponent.isChecked());
    }

    @Override
    public void updateEnabled() {
        // super runs first so the base panel's own enabled handling is kept, and the checkbox is
        // synced afterwards.
        super.updateEnabled();
        checkBox.setEnabled(isComponentEnabled());
    }

}
