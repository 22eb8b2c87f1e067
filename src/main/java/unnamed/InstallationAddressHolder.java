/*
 * Shows the selected service address of an AddressComponent3 together with a description line.
 * When an option is selected, the detail block shows its address detail and "name phone";
 * otherwise the block is hidden. The description uses the component's own desc when it is
 * non-empty and falls back to the address state's desc. With neither, it is cleared so a reused
 * view does not keep old text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressState;

@ScanEvent
public class InstallationAddressHolder extends BaseComponentPanel {

    @BindEvent(a = 1000)
    public View itemView;

    private TextView descView;
    private TextView nameView;
    private TextView detailView;
    private View detailContainer;

    public InstallationAddressHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        itemView = View.inflate(context, R.layout.purchase_holder_installation_address, null);
        detailContainer = itemView.findViewById(R.id.ll_detail_container);
        descView = itemView.findViewById(R.id.tv_desc);
        detailView = itemView.findViewById(R.id.tv_detail);
        nameView = itemView.findViewById(R.id.tv_name);
        return itemView;
    }

    @Override
    protected void onBindComponent() {
        AddressOption2 addressVO = ((AddressComponent3) component).getSelectedOption();
        if (addressVO != null) {
            detailContainer.setVisibility(View.VISIBLE);
            detailView.setText(addressVO.getAddressDetail());
            nameView.setText(addressVO.getName() + " " + addressVO.getPhone());
        } else {
            // Hiding the container leaves the previous name and detail text in place, only
            // invisible.
            detailContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(((AddressComponent3) component).getDesc())) {
            descView.setText(((AddressComponent3) component).getDesc());
        } else {
            ServiceAddressState addressState = ((AddressComponent3) component).getAddressState();
            if (addressState != null) {
                descView.setText(addressState.desc);
            } else {
                // A null address state clears the line so no earlier description remains.
                descView.setText("");
            }
        }
    }

}
