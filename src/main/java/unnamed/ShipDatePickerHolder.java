/*
 * Binds a ship-date picker component to a row with a description, tips, an icon and an arrow.
 * onBindComponent picks the description text in priority order and shows the arrow and tips only
 * when the picker is enabled. It then chooses a selected or a default icon depending on whether a
 * time was chosen. isComponentEnabled combines the picker's enabled flag with the base panel's
 * answer.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class ShipDatePickerHolder extends BaseComponentPanel {

    @BindEvent(a = 1004)
    public View rootView;
    private TextView tipsText;
    private TextView descText;
    private AliImageView icon;
    private View arrowView;

    public ShipDatePickerHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        rootView = View.inflate(context, R.layout.purchase_holder_shipdatepicker, null);
        tipsText = (TextView) rootView.findViewById(R.id.tv_tips);
        descText = (TextView) rootView.findViewById(R.id.tv_desc);
        icon = (AliImageView) rootView.findViewById(R.id.iv_icon);
        arrowView = rootView.findViewById(R.id.iv_arrow);
        return rootView;
    }

    @Override
    protected void onBindComponent() {
        ShipDatePickerComponent shipDatePickerComponent = (ShipDatePickerComponent) component;
        boolean enableDatePicker = shipDatePickerComponent.isDatePickerEnabled();
        String tip = shipDatePickerComponent.getTip();

        // Fallback description: the tip, or a fixed string resource when the tip is empty. The
        // enabled branch below may overwrite it.
        if (!TextUtils.isEmpty(tip)) {
            descText.setText(tip);
        } else {
            descText.setText(R.string.Purchase_Holder_ShipDatePicker_Desc);
        }

        boolean isSelectedTime = false;
        if (enableDatePicker) {
            arrowView.setVisibility(View.VISIBLE);
            // getPicker must be non-null whenever the picker is enabled. A selected time takes
            // priority over the tip. With both empty, the resource text set above stays.
            ShipDatePicker picker=shipDatePickerComponent.getPicker();
            if(!TextUtils.isEmpty(picker.getSelectedTime())) {
                descText.setText(picker.getSelectedTime());
                isSelectedTime = true;
            }
            else if (!TextUtils.isEmpty(tip)) {
                descText.setText(tip);
            }
            tipsText.setVisibility(View.VISIBLE);
            // isTipsMode chooses between the short and the full tips string resources.
            tipsText.setText(picker.isTipsMode()?R.string.Purchase_Holder_ShipDatePicker_Tips:R.string.Purchase_Holder_ShipDatePicker_FullTips);
        } else {
            arrowView.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
        }

        // isSelectedTime can be true only when the picker is enabled and a time is set, so a
        // disabled picker always gets the default icon.
        String iconUrl = null;
        if (isSelectedTime) {
            iconUrl = shipDatePickerComponent.getSelectedIcon();
        } else {
            iconUrl = shipDatePickerComponent.getDefaultIcon();
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            icon.setVisibility(View.VISIBLE);
            // The image request is sized from the icon's declared layout dimensions.
            int w = icon.getLayoutParams().width;
            int h = icon.getLayoutParams().height;
            ImageLoader2.loadImage(iconUrl, w, h, icon);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isComponentEnabled() {
        ShipDatePickerComponent shipDatePickerComponent = (ShipDatePickerComponent) component;
        boolean enableDatePicker = shipDatePickerComponent.isDatePickerEnabled();
        // Both the base state and the picker flag must be true. A disabled picker disables the
        // panel even when the base allows it.
        return super.isComponentEnabled() && enableDatePicker;
    }
}
