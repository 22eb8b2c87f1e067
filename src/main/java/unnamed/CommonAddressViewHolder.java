/*
 * Renders one address row with name, phone, a prefixed address text and a check box, and turns a
 * tap into an address action. The base constructor inflates the row and looks up its views before
 * any bindData. Each bindData replaces the component the click handler acts on, so a reused row
 * always acts on its latest data. The service address row also embeds this holder.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tmall.wireless.address.v2.base.TMAddressAction;
import com.tmall.wireless.address.v2.base.TMAddressContext;

public class CommonAddressViewHolder extends ComponentViewHolder implements View.OnClickListener {

    private CommonAddressComponent component;

    private TextView titleView;
    private TextView phoneView;
    private TextView contentView;
    private CheckBox checkBox;

    public CommonAddressViewHolder(Context context, ViewGroup vg) {
        super(context, vg);
    }

    @Override
    public void bindData(BaseComponent co) {
        // Needs a CommonAddressComponent or subclass with non-null addressInfo; the check box
        // mirrors the selected flag.
        component = (CommonAddressComponent) co;
        phoneView.setText(component.addressInfo.mobile);
        titleView.setText(component.addressInfo.fullName);
        contentView.setText(buildAddressText(component));
        checkBox.setChecked(component.selected);
    }

    @Override
    public View createView(@Nullable ViewGroup parent) {
        return inflater.inflate(R.layout.tm_address_item_select, parent, false);
    }

    @Override
    public void bindView(@NonNull View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        phoneView = (TextView) view.findViewById(R.id.tv_phone);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        checkBox = (CheckBox) view.findViewById(R.id.cb_check);
        // The whole row is the click target.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A suggested address wins over the station check, so a suggested station fires only the
        // recommendation event and action.
        if (component.addressInfo.showSuggest) {
            //URS推荐
            EventCenter2.getInstance().commitEvent("CN_URSSelect");
            TMAddressContext.INSTACE.onAction(TMAddressAction.PICK_REM_STATION, component, null);
        } else {
            if (component.addressInfo.isStation()) {
                EventCenter2.getInstance().commitEvent("CN_HistoryStationSelect");
            }
            TMAddressContext.INSTACE.onAction(TMAddressAction.PICK_ADDRESS, component, null);
        }
    }

    /**
     * Prefix precedence is default, then suggested, then station, then none. Only the default and
     * suggested prefixes are coloured, and the span covers exactly the prefix: a four-character
     * prefix gives the range 0 to 4, leaving the address uncoloured. The station prefix stays
     * plain text.
     */
    public SpannableString buildAddressText(CommonAddressComponent component) {
        String addressStr = component.addressInfo.fullAddress();
        SpannableString ret;
        if (component.isDefaultAddress()) {
            String attention = context.getString(R.string.tm_address_str_default_attention);
            ret = new SpannableString(attention + addressStr);
            ret.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mui_c0)),
                    0, attention.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (component.addressInfo.showSuggest) {
            String attention = context.getString(R.string.tm_address_str_recommend_attention);
            ret = new SpannableString(attention + addressStr);
            ret.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tm_address_recommend_tip)),
                    0, attention.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (component.addressInfo.isStation()) {
            String attention = context.getString(R.string.tm_address_str_station_tip);
            ret = new SpannableString(attention + addressStr);
        } else {
            ret = new SpannableString(addressStr);
        }

        return ret;
    }
}
