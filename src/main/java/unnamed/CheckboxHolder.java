/*
 * Binds a toggle component to a row with a check box, a title and a link icon. createView inflates
 * the layout, caches the child views and caps the title width. onBindComponent depends on those
 * cached views: it copies the title and checked state, and wires clicks only when a URL is
 * present. A click on the title or icon posts an OpenUrlEvent carrying the component's URL through
 * the context's event center. updateEnabled copies the component's enabled state onto all three
 * children.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class CheckboxHolder extends BaseComponentPanel implements View.OnClickListener {

    @BindEvent(a = 1022)
    public View rootView;
    public CheckBox checkBox;
    protected TextView titleText;
    public ImageView linkIcon;

    public CheckboxHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        rootView = View.inflate(context, R.layout.purchase_holder_checkbox, null);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        checkBox = (CheckBox) rootView.findViewById(R.id.cb_check);

        int screenWidth = ViewUtils.screenWidth(context);
        int iconWidth = ViewUtils.dpToPx(context, 28f);
        int linkWidth = ViewUtils.dpToPx(context, 26f);
        // Title cap example: if ViewUtils.dpToPx returns 84, 78 and 72 for 28, 26 and 24 dp on a
        // 1080 px screen, the margin is 20 + 72 = 92 and the cap is 1080 - (84 + 78 + 92) = 826
        // px.
        int margin = 10 * 2 + ViewUtils.dpToPx(context, 24f);
        titleText.setMaxWidth(screenWidth - (iconWidth + linkWidth + margin));

        linkIcon = (ImageView) rootView.findViewById(R.id.iv_link);
        return rootView;
    }

    @Override
    protected void onBindComponent() {
        ToggleComponent toggleComponent = (ToggleComponent) component;
        titleText.setText(toggleComponent.getTitle());
        checkBox.setChecked(toggleComponent.isChecked());

        // Both branches set visibility, listeners and clickability, so binding a component without
        // a URL undoes the wiring that an earlier bind with a URL attached.
        String url = toggleComponent.getUrl();
        if (!TextUtils.isEmpty(url)) {
            linkIcon.setVisibility(View.VISIBLE);
            linkIcon.setOnClickListener(this);
            titleText.setOnClickListener(this);
            titleText.setClickable(true);
        } else {
            linkIcon.setVisibility(View.GONE);
            linkIcon.setOnClickListener(null);
            titleText.setOnClickListener(null);
            titleText.setClickable(false);
        }
    }

    @Override
    public void updateEnabled() {
        super.updateEnabled();
        // The base update runs first, then each child takes the same isComponentEnabled result, so
        // the box, title and link are enabled or disabled together.
        checkBox.setEnabled(isComponentEnabled());
        linkIcon.setEnabled(isComponentEnabled());
        titleText.setEnabled(isComponentEnabled());
    }

    @Override
    public void onClick(View v) {
        // Listeners exist only while the bound URL is non-empty; the URL is read again here from
        // the current component at click time.
        ToggleComponent toggleComponent = (ToggleComponent) component;
        OpenUrlEvent openUrlEvent =new OpenUrlEvent(context,toggleComponent,toggleComponent.getUrl());
        EventCenter eventCenter =EventCenterFactory.getEventCenter(context);
        eventCenter.post(openUrlEvent);
    }
}
