/*
 * Shows an activity component's title and gift selection state. The component's selection pair
 * decides between two displays: a fixed prompt to choose a gift with a visible arrow, or the
 * pair's description with no arrow. The stored flag also feeds isComponentEnabled.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class GiftHolder extends BaseComponentPanel {

    @BindEvent(a = 1003)
    public View rootView;
    private TextView titleView;
    private TextView descView;
    private View arrowView;
    private boolean giftSelected;

    public GiftHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        this.rootView = View.inflate(context, R.layout.purchase_holder_gift, null);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.descView = (TextView) this.rootView.findViewById(R.id.tv_desc);
        this.arrowView = this.rootView.findViewById(R.id.v_arrow);
        return this.rootView;
    }

    @Override
    protected void onBindComponent() {
        ActivityComponent activityComponent = (ActivityComponent) this.component;
        String title = activityComponent.getTitle();
        this.titleView.setText(title == null ? "" : title);

        Pair<Boolean, String> pair = activityComponent.getSelectionInfo();
        // Unboxed from the pair, so pair.first must not be null.
        this.giftSelected = pair.first;
        if (this.giftSelected) {
            this.descView.setText("选择赠品");
            this.arrowView.setVisibility(View.VISIBLE);
        } else {
            this.descView.setText(pair.second);
            this.arrowView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isComponentEnabled() {
        // The row counts as enabled only when the base check passes and the last bind reported a
        // selectable gift; before any bind the flag is false.
        return super.isComponentEnabled() && this.giftSelected;
    }
}
