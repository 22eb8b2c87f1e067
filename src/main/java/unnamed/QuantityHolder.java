/*
 * Displays a quantity with increase and decrease icons, and sets whether those views accept clicks
 * and focus based on the component's status. createView caches the three views that
 * onBindComponent and setInteractive later use.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

@ScanEvent
public class QuantityHolder extends BaseComponentPanel {
    @BindEvent(a = 1017)
    public TextView quantityText;
    @BindEvent(a = 1018)
    public ImageView increaseIcon;
    @BindEvent(a = 1019)
    public ImageView decreaseIcon;

    public QuantityHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View root = View.inflate(context, R.layout.purchase_holder_quantity, null);
        quantityText = (TextView) root.findViewById(R.id.tv_num);
        increaseIcon = (ImageView) root.findViewById(R.id.iv_increase);
        decreaseIcon = (ImageView) root.findViewById(R.id.iv_decrease);
        return root;
    }

    @Override
    protected void onBindComponent() {
        QuantityComponent quantityComponent = (QuantityComponent) component;
        // The concatenation turns the quantity into a String, so setText gets text rather than a
        // bare int, which TextView would treat as a string resource id.
        quantityText.setText("" + quantityComponent.getQuantity());

        ComponentStatus status = quantityComponent.status;
        // Only NORMAL and DISABLE change anything. Any other status keeps the clickable and
        // focusable state left by the previous bind.
        if (status == ComponentStatus.NORMAL) {
            setInteractive(true);
        } else if (status == ComponentStatus.DISABLE) {
            setInteractive(false);
        }
    }

    /**
     * Only clickable and focusable are toggled, on all three views; enabled state and visibility
     * are not changed here.
     */
    private void setInteractive(boolean interactive) {
        quantityText.setClickable(interactive);
        quantityText.setFocusable(interactive);

        increaseIcon.setClickable(interactive);
        increaseIcon.setFocusable(interactive);

        decreaseIcon.setClickable(interactive);
        decreaseIcon.setFocusable(interactive);
    }
}
