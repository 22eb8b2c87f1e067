/*
 * Renders a bridge component as a row with an optional icon, a title, an optional subtitle and the
 * selected option's name. onBindComponent sets all of these from the component, using the views
 * that createView cached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class BridgeHolder extends BaseComponentPanel {

    @BindEvent(a = 1012)
    public View rootView;

    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView descView;

    private ImageView iconView;

    public BridgeHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        this.rootView = View.inflate(context, R.layout.purchase_holder_bridge, null);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.subtitleView = (TextView) this.rootView.findViewById(R.id.tv_subtitle);
        this.descView = (TextView) this.rootView.findViewById(R.id.tv_desc);
        this.iconView = (ImageView) this.rootView.findViewById(R.id.v_icon);

        return rootView;
    }

    @Override
    protected void onBindComponent() {
        BridgeComponent bridgeComponent = (BridgeComponent) this.component;
         String iconUrl =  ((BridgeComponent) this.component).getIconUrl();
        // The icon is requested at the size in the view's layout params. An empty URL hides the
        // icon with GONE, so no blank slot is left.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            int imageWidth = iconView.getLayoutParams().width;
            int imageHeight = iconView.getLayoutParams().height;
            ImageLoader2.loadImage(iconUrl, imageWidth, imageHeight, iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }

        String subTitle = bridgeComponent.getSubtitle();
        // An empty subtitle is set to GONE, which collapses its space so the title stands alone.
        if (!TextUtils.isEmpty(subTitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subTitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        this.titleView.setText(bridgeComponent.getTitle());
        String selectText = bridgeComponent.getSelectedOptionName();
        // A null option name is passed straight to setText, which TextView shows as an empty
        // field.
        this.descView.setText(selectText);
    }
}
