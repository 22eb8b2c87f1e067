/*
 * Shows a town-address reminder: a tip line with an optional bold phrase, and either confirm and
 * update actions or a single supplement action. onBindComponent picks the visible actions from
 * isSupplementAddress and fills the tip through showHighlightedTip. Clicks on the three action
 * views are wired once in createView and told apart by view id. Each click is posted as a
 * component event: confirm sends the confirm id, while update and supplement both send the update
 * id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;
import com.taobao.android.purchase.protocol.event.EventIds;

public class TownRemindHolder extends BaseComponentPanel implements View.OnClickListener {

    private TextView townAddressText;
    private TextView confirmAddressText;
    private TextView updateAddressText;
    private TextView supplementAddressText;

    public TownRemindHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View view = View.inflate(context, R.layout.purchase_holder_town_remind, null);
        townAddressText = (TextView) view.findViewById(R.id.tv_town_address);
        confirmAddressText = (TextView) view.findViewById(R.id.tv_confirm_address);
        updateAddressText = (TextView) view.findViewById(R.id.tv_update_address);
        supplementAddressText = (TextView) view.findViewById(R.id.tv_supplement_address);

        confirmAddressText.setOnClickListener(this);
        updateAddressText.setOnClickListener(this);
        supplementAddressText.setOnClickListener(this);

        return view;
    }

    @Override
    protected void onBindComponent() {
        AddressComponent4 addressComponent = (AddressComponent4) component;
        // The two modes are exclusive: confirm and update appear together, while supplement
        // appears alone.
        if (!addressComponent.isSupplementAddress()) {
            confirmAddressText.setVisibility(View.VISIBLE);
            updateAddressText.setVisibility(View.VISIBLE);
            supplementAddressText.setVisibility(View.GONE);
            confirmAddressText.setText(addressComponent.getConfirmAddress());
            updateAddressText.setText(addressComponent.getUpdateAddress());
        } else {
            confirmAddressText.setVisibility(View.GONE);
            updateAddressText.setVisibility(View.GONE);
            supplementAddressText.setVisibility(View.VISIBLE);
            supplementAddressText.setText(addressComponent.getSupplementAddress());
        }
        showHighlightedTip(addressComponent.getHighlightText(), addressComponent.getTipInfo());
    }

    /**
     * Bolds the first occurrence of highlightString in tipInfo. In every other case, tipInfo is
     * shown plain.
     */
    private void showHighlightedTip(String highlightString, String tipInfo) {
        if (!TextUtils.isEmpty(highlightString) && !TextUtils.isEmpty(tipInfo)) {
            // Example: tipInfo abcXYZ with highlight XYZ gives index 3 and a bold span over 3..6.
            int startIndex = tipInfo.indexOf(highlightString);
            if (startIndex >= 0) {
                SpannableString spanString = new SpannableString(tipInfo);
                spanString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, highlightString.length() + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                townAddressText.setText(spanString);
                // Returning here skips the plain-text fallback below.
                return;
            }
        }
        // Reached when either string is empty or the highlight does not occur in the tip.
        townAddressText.setText(tipInfo);
    }

    @Override
    public void onClick(View view) {
        EventCenter eventCenter = EventCenterFactory.getEventCenter(context);
        if (view.getId() == R.id.tv_confirm_address) {
            ComponentEvent ce = new ComponentEvent(context, component, EventIds.EVENT_ID_CONFIRM_TOWN_ADDRESS);
            eventCenter.post(ce);
        } else if (view.getId() == R.id.tv_update_address || view.getId() == R.id.tv_supplement_address) {
            ComponentEvent ce = new ComponentEvent(context, component, EventIds.EVENT_ID_UPDATE_TOWN_ADDRESS);
            eventCenter.post(ce);
        }
    }
}
