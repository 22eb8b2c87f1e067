/*
 * Shows a coupon row with an optional icon, a title, an optional detail icon and detail title, and
 * a checkbox that mirrors the component's checked state. onBindComponent stores the component in a
 * field and makes this holder the detail icon's click listener. onClick reads that field, so it
 * can only fire after a bind, and it posts either an open-URL event or a coupon-detail event
 * through the context's event center.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.event.EventIds;

@ScanEvent
public class CouponHolder extends BaseComponentPanel implements View.OnClickListener {

    @BindEvent(a = 1009)
    public View rootView;
    private AliImageView iconView;
    private TextView titleView;
    private AliImageView detailIconView;
    @BindEvent(a = 1005)
    public TextView detailTitleView;
    public View detailView;
    private CheckBox couponCheckBox;
    /**
     * Set on each bind and read by onClick; it is null until the first bind.
     */
    private CouponComponent couponComponent;

    public CouponHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        this.rootView = View.inflate(context, R.layout.purchase_holder_coupon, null);
        this.iconView = (AliImageView) rootView.findViewById(R.id.coupon_icon);
        this.titleView = (TextView) rootView.findViewById(R.id.tv_title);
        this.detailIconView = (AliImageView) rootView.findViewById(R.id.coupon_detail_icon);
        this.detailTitleView = (TextView) rootView.findViewById(R.id.coupon_detail_title);
        this.couponCheckBox = (CheckBox) rootView.findViewById(R.id.coupon_check);
        this.detailView = rootView.findViewById(R.id.coupon_detail);
        return rootView;
    }

    @Override
    protected void onBindComponent() {
        this.couponComponent = (CouponComponent) component;

        String iconUrl = this.couponComponent.getIconUrl();

        // Each icon is loaded at its layout-param size when its URL is non-empty and is hidden
        // with GONE otherwise, so a row without icons collapses around the text.
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            int imageWidth = iconView.getLayoutParams().width;
            int imageHeight = iconView.getLayoutParams().height;
            ImageLoader2.loadImage(iconUrl, imageWidth, imageHeight, iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }

        String detailIconUrl = ((CouponComponent) component).getDetailIconUrl();

        if (!TextUtils.isEmpty(detailIconUrl)) {
            detailIconView.setVisibility(View.VISIBLE);
            int imageWidth = detailIconView.getLayoutParams().width;
            int imageHeight = detailIconView.getLayoutParams().height;
            ImageLoader2.loadImage(detailIconUrl, imageWidth, imageHeight, detailIconView);
        } else {
            detailIconView.setVisibility(View.GONE);
        }
        String title = this.couponComponent.getTitle();//券标题
        this.titleView.setText(title);
        this.detailTitleView.setText(this.couponComponent.getDetailTitle());
        this.couponCheckBox.setChecked(this.couponComponent.isChecked());//选中状态
        // This is set again on every bind, and setOnClickListener replaces the previous listener,
        // so repeated binds leave exactly one handler.
        this.detailIconView.setOnClickListener(this);
    }

    @Override
    public void updateEnabled() {
        super.updateEnabled();
        this.couponCheckBox.setEnabled(isComponentEnabled());
        // A disabled component disables both the checkbox and the detail area together.
        this.detailView.setEnabled(isComponentEnabled());
    }

    @Override
    public void onClick(View v) {
        ComponentEvent componentEvent;
        // A non-empty coupon URL takes priority and is opened as a URL event; only when there is
        // no URL is EVENT_ID_OPEN_COUPON_DETAIL posted.
        if(!TextUtils.isEmpty(this.couponComponent.getUrl())){
            componentEvent = new OpenUrlEvent(context,this.couponComponent,this.couponComponent.getUrl());
        }else{
            componentEvent = new ComponentEvent(context,this.couponComponent, EventIds.EVENT_ID_OPEN_COUPON_DETAIL);
        }
        EventCenter eventCenter = EventCenterFactory.getEventCenter(context);
        eventCenter.post(componentEvent);
    }
}
