/*
 * Renders a delivery-address card from the address component of a cell. makeViewInternal inflates
 * the layout and caches four text views in fields, and bindDataInternal fills those cached views,
 * so the view must be made before any bind. Text is written through the base class's setTextView.
 * A cell without an address component clears every field and hides the name title, so a reused
 * view keeps nothing from an earlier cell. AddressFactory builds instances from a Context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.AddressComponent;

/**
 * 地址信息
 */
public class AddressHolder extends BaseViewHolder<CellModel> {
    
    /**
     * Set by makeViewInternal and null until it runs, like the other three view fields.
     */
    private TextView addressView;
    private TextView nameView;
    private TextView phoneView;
    private TextView nameTitleView;
    
    public AddressHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_address, parent, false);
        
        addressView = (TextView) view.findViewById(R.id.tv_deliver_address);
        nameView = (TextView) view.findViewById(R.id.tv_deliver_name);
        nameTitleView = (TextView) view.findViewById(R.id.tv_deliver_name_title);
        phoneView = (TextView) view.findViewById(R.id.tv_deliver_phone);
        
        return view;
    }
    
    @Override
    protected boolean bindDataInternal(CellModel data) {
        // Returns false only when the cell or its component list is null; a cell with components
        // but no address component still counts as bound, and its view is cleared.
        if (data != null && data.getComponents() != null) {
            AddressComponent addressComponent = (AddressComponent) data.findComponent(ComponentType.BIZ, ComponentTag.ADDRESS);
            if (null != addressComponent) {
                if (TextUtils.isEmpty(addressComponent.getValue())) {
                    setTextView(addressView, null);
                } else {
                    // The address line is the prefix plus the value; a transit value, when set, is
                    // appended after two spaces and its own label, e.g. value A and transit B give
                    // prefix, A, transit label, B.
                    String addressContent = new StringBuffer().append("收货地址：").append(addressComponent.getValue()).toString();
                    if (!TextUtils.isEmpty(addressComponent.getTransitValue())) {
                        addressContent = new StringBuffer().append(addressContent).append("  转运至：").append(addressComponent.getTransitValue()).toString();
                    }
                    setTextView(addressView, addressContent);
                }
                
                if (TextUtils.isEmpty(addressComponent.getName())) {
                    setTextView(nameView, null);
                    // The name title is hidden together with an empty name so no bare label is
                    // left.
                    nameTitleView.setVisibility(View.GONE);
                } else {
                    setTextView(nameView, addressComponent.getName());
                    nameTitleView.setVisibility(View.VISIBLE);
                }
                // A mobile number takes precedence; the landline is used only when the mobile is
                // empty, and it may be empty too.
                if (!TextUtils.isEmpty(addressComponent.getMobilePhone())) {
                    setTextView(phoneView, addressComponent.getMobilePhone());
                } else {
                    setTextView(phoneView, addressComponent.getPhone());
                }
            } else {
                // No address component: all three texts are cleared and the title hidden, matching
                // the empty-name case.
                setTextView(addressView, null);
                setTextView(nameView, null);
                setTextView(phoneView, null);
                nameTitleView.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }
    
    public static class AddressFactory implements HolderFactory<AddressHolder> {
        
        @Override
        public AddressHolder create(Context context) {
            return new AddressHolder(context);
        }
    }
}
