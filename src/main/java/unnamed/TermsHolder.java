/*
 * Presents a terms component as a check box, a title and a link icon. createView caps the title
 * width and attaches the click listener to the link icon and title once. Every click on either
 * then posts an OpenUrlEvent with the component's URL. onBindComponent shows the checked state and
 * the title with the short terms appended. updateEnabled copies the component's enabled state onto
 * all three views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class TermsHolder extends BaseComponentPanel implements View.OnClickListener{
    @BindEvent(a = 1021)
    public View rootView;
    public CheckBox checkBox;
    public TextView titleText;
    public ImageView linkIcon;

    public TermsHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        rootView = View.inflate(context, R.layout.purchase_holder_terms, null);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        checkBox = (CheckBox) rootView.findViewById(R.id.cb_check);

        int screenWidth = ViewUtils.screenWidth(context);
        int iconWidth = ViewUtils.dpToPx(context, 28f);
        int linkWidth = ViewUtils.dpToPx(context, 26f);
        int margin = 10 * 2 + ViewUtils.dpToPx(context, 24f);
        // The cap is the screen width minus the 28 dp icon, the 26 dp link, and margins of 24 dp
        // plus 20 px.
        titleText.setMaxWidth(screenWidth - (iconWidth + linkWidth + margin));

        linkIcon = (ImageView) rootView.findViewById(R.id.iv_link);

        linkIcon.setOnClickListener(this);
        titleText.setOnClickListener(this);

        return rootView;
    }

    @Override
    protected void onBindComponent() {
        TermsComponent termsComponent = (TermsComponent) component;

        String title = termsComponent.getTitle();

        String simpleTerms = termsComponent.getSimpleTerms();
        // The short terms are appended only when non-null and non-empty. Title T with short terms
        // S shows T(S).
        if (simpleTerms != null && !"".equals(simpleTerms)) {
            title += "(" + simpleTerms + ")";
        }

        checkBox.setChecked(termsComponent.isChecked());
        titleText.setText(title);
    }

    @Override
    public void onClick(View v) {
        TermsComponent termsComponent = (TermsComponent) component;
        // The URL is not checked here, so whatever the component returns, empty included, goes
        // into the event.
        OpenUrlEvent openUrlEvent = new OpenUrlEvent(context,termsComponent,termsComponent.getUrl());
        EventCenter eventCenter =EventCenterFactory.getEventCenter(context);
        eventCenter.post(openUrlEvent);

    }

    @Override
    public void updateEnabled() {
        super.updateEnabled();
        linkIcon.setEnabled(isComponentEnabled());
        checkBox.setEnabled(isComponentEnabled());
        titleText.setEnabled(isComponentEnabled());
    }
}
