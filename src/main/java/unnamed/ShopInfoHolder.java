/*
 * Shows a ShopInfoComponent's title and optional icon in the order-info layout. A null or empty
 * title is replaced by a fixed placeholder. A null icon hides the icon view, and any other value
 * is loaded at the view's layout size.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ShopInfoHolder extends BaseComponentPanel {

    protected TextView titleView;
    protected ImageView iconView;

    public ShopInfoHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_order_info, null);
        titleView = view.findViewById(R.id.tv_title);
        iconView = view.findViewById(R.id.iv_icon);
        return view;
    }

    @Override
    protected void onBindComponent() {
        ShopInfoComponent orderInfoComponent = (ShopInfoComponent) component;

        // title
        String title = orderInfoComponent.getTitle();
        if(TextUtils.isEmpty(title)) {
            title = "店铺：暂无店铺信息";
        }
        titleView.setText(title);

        // icon
        String icon = orderInfoComponent.getIcon();
        // Unlike the title check, an empty icon string still counts as present and is passed to
        // the loader.
        if (icon != null) {
            int width = iconView.getLayoutParams().width;
            int height = iconView.getLayoutParams().height;
            ImageLoader2.loadImage(icon, width, height, iconView);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

}
