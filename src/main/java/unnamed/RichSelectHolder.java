/*
 * Renders a selectable row from a rich-select component: an optional remote icon, a title, a
 * description, an info icon and an arrow. createView attaches one click listener to the left area
 * for the holder's lifetime. onBindComponent refreshes every view from the component. onClick
 * posts an OpenUrlEvent with the component's rule URL only when that URL is non-empty, the same
 * condition that shows the info icon.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;

@ScanEvent
public class RichSelectHolder extends BaseComponentPanel implements View.OnClickListener{
    @BindEvent(a = 1029)
    public View rootView;
    protected LinearLayout leftArea;
    protected ImageView leftIcon;
    protected TextView titleText;
    protected ImageView infoIcon;
    protected TextView descText;
    protected TextView arrowText;

    public RichSelectHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        rootView = View.inflate(context, R.layout.purchase_holder_rich_select, null);
        leftIcon = (ImageView) rootView.findViewById(R.id.iv_left_icon);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        infoIcon = (ImageView) rootView.findViewById(R.id.iv_info);
        descText = (TextView) rootView.findViewById(R.id.tv_desc);
        arrowText = (TextView) rootView.findViewById(R.id.ifv_arrow);
        leftArea=(LinearLayout) rootView.findViewById(R.id.ll_left_area);
        // The listener is attached unconditionally, so onClick itself has to skip components that
        // have no rule URL.
        leftArea.setOnClickListener(this);
        return rootView;
    }

    @Override
    protected void onBindComponent() {
        RichSelectComponent richSelectComponent = (RichSelectComponent) component;
        String icon = richSelectComponent.getIcon();
        if (!TextUtils.isEmpty(icon)) {
            leftIcon.setVisibility(View.VISIBLE);
            // The image request is sized from the icon's layout params, the size declared in the
            // layout; MATCH_PARENT or WRAP_CONTENT would arrive here as their negative constants.
            int w = leftIcon.getLayoutParams().width;
            int h = leftIcon.getLayoutParams().height;
            ImageLoader2.loadImage(icon, w, h, leftIcon);
        } else {
            leftIcon.setVisibility(View.GONE);
        }

        String title = richSelectComponent.getTitle();
        // A null title is shown as empty text, so the previous bind's title does not remain.
        if (title == null) {
            title = "";
        }
        titleText.setText(title);

        String ruleUrl = richSelectComponent.getRuleUrl();
        if (TextUtils.isEmpty(ruleUrl)) {
            infoIcon.setVisibility(View.GONE);
        } else {
            infoIcon.setVisibility(View.VISIBLE);
        }

        String desc = richSelectComponent.getDesc();
        if (desc == null) {
            desc = "";
        }
        descText.setText(desc);

        // Only DISABLE hides the arrow; every other status, including null, shows it.
        if (richSelectComponent.status != ComponentStatus.DISABLE) {
            arrowText.setVisibility(View.VISIBLE);
        } else {
            arrowText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        RichSelectComponent richSelectComponent = (RichSelectComponent) component;
        // The rule URL is read at click time from the current component; when it is empty or null,
        // the click does nothing.
        if (!TextUtils.isEmpty(richSelectComponent.getRuleUrl())) {

            OpenUrlEvent openUrlEvent = new OpenUrlEvent(context,richSelectComponent,richSelectComponent.getRuleUrl());
            EventCenter eventCenter=EventCenterFactory.getEventCenter(context);
            eventCenter.post(openUrlEvent);
        }

    }
}
