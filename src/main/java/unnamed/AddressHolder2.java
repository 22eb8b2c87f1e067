/*
 * Shows the chosen shipping address of an address component. createView inflates the layout and
 * caches its text views and arrow, onBindComponent fills them from the component's selected
 * option, and updateEnabled toggles the arrow, so createView must run before either. The option is
 * kept in a field between binds, so a bind that finds no option leaves the last shown address in
 * place.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class AddressHolder2 extends BaseComponentPanel {

    @BindEvent(a = 1008)
    public View rootView;

    protected TextView titleView;
    protected TextView mobileView;
    protected TextView addressView;
    protected TextView agencyView;
    protected View arrowView;
    /**
     * Holds the last non-null option seen; it stays set when a later bind gets null, so the views
     * keep showing that option.
     */
    protected AddressOption selectedOption;

    public AddressHolder2(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        rootView = View.inflate(context, R.layout.purchase_holder_address, null);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        mobileView = (TextView) rootView.findViewById(R.id.tv_mobile);
        addressView = (TextView) rootView.findViewById(R.id.tv_address);
        agencyView = (TextView) rootView.findViewById(R.id.tv_agency);
        arrowView = rootView.findViewById(R.id.iv_arrow);
        return rootView;
    }

    @Override
    public void onBindComponent() {
        AddressComponent2 addressComponent = (AddressComponent2) component;
        AddressOption addressOption = addressComponent.getSelectedOption();
        if (addressOption != null) {
            this.selectedOption = addressOption;
        }
        if (this.selectedOption != null) {
            String recipient = this.selectedOption.getRecipient();
            recipient = recipient == null ? "" : recipient;
            StringBuilder sb = new StringBuilder("收货地址：");
            String countryName = this.selectedOption.getCountryName();
            String provinceName = this.selectedOption.getProvinceName();
            String cityName = this.selectedOption.getCityName();
            String areaName = this.selectedOption.getAreaName();
            String townName = this.selectedOption.getTownName();
            String addressDetail = this.selectedOption.getAddressDetail();
            // Each part is appended only when non-null and with no separator, so country "A",
            // province null, city "B" and detail "C" give the fixed label followed by "ABC".
            if (countryName != null) {
                sb.append(countryName);
            }
            if (provinceName != null) {
                sb.append(provinceName);
            }
            if (cityName != null) {
                sb.append(cityName);
            }
            if (areaName != null) {
                sb.append(areaName);
            }
            if (townName != null) {
                sb.append(townName);
            }
            if (addressDetail != null) {
                sb.append(addressDetail);
            }

            titleView.setText("收货人：" + recipient);
            mobileView.setText(this.selectedOption.getMobile());
            addressView.setText(sb.toString());
            String desc = this.selectedOption.getDesc();
            // The agency line is hidden for a null or empty description and otherwise shown in
            // parentheses, so "x" becomes "(x)".
            if (TextUtils.isEmpty(desc)) {
                agencyView.setVisibility(View.GONE);
            } else {
                agencyView.setVisibility(View.VISIBLE);
                agencyView.setText("(" + desc + ")");
            }
        }
    }

    @Override
    public void updateEnabled() {
        super.updateEnabled();
        // INVISIBLE rather than GONE keeps the arrow's space, so the row's text does not shift
        // when the component is disabled.
        arrowView.setVisibility(isComponentEnabled() ? View.VISIBLE : View.INVISIBLE);
    }
}
