/*
 * Wraps the installation-address block. onReload rebuilds addressOptions from the options array,
 * and the selection is the parsed option whose id equals selectedId. The supported and unsupported
 * product lists are parsed afresh from JSON on every call. setAddressOption appends a new option
 * to both the JSON array and the parsed list, so the two stay in step without a reload.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.misc.ServiceAddressState;

import java.util.ArrayList;
import java.util.List;

/** biz/serviceAddress: installation address; fields options[], selectedId, addressState. */
public class AddressComponent3 extends Component2 {
    /**
     * Replaced with a new list in onReload rather than cleared, so a list handed out earlier keeps
     * its old entries.
     */
    public List<AddressOption2> addressOptions = new ArrayList<AddressOption2>();

    @Override
    protected void onReload() {
        addressOptions = new ArrayList<AddressOption2>();
        JSONArray options = fields.getJSONArray("options");
        for (int i = 0; options != null && i < options.size(); i++) {
            addressOptions.add(new AddressOption2(options.getJSONObject(i)));
        }
    }

    public AddressOption2 getSelectedOption() {
        for (AddressOption2 option : addressOptions) {
            // A null selectedId matches no option, so the result is then null.
            if (option.getId() != null && option.getId().equals(getServiceId())) {
                return option;
            }
        }
        return null;
    }

    public String getDesc() {
        return string("desc");
    }

    public ServiceAddressState getAddressState() {
        return ServiceAddressState.of(string("addressState"));
    }

    public String getServiceId() {
        return string("selectedId");
    }

    public void setServiceId(String id) {
        set("selectedId", id);
    }

    public List<ProductItem> getSupportItems() {
        return items("supportItems");
    }

    public List<ProductItem> getNotSupportItems() {
        return items("notSupportItems");
    }

    /**
     * Returns a new list on each call, which is empty when the named array is missing.
     */
    private List<ProductItem> items(String name) {
        List<ProductItem> list = new ArrayList<ProductItem>();
        JSONArray array = fields.getJSONArray(name);
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(new ProductItem(array.getJSONObject(i)));
        }
        return list;
    }

    /** Adds an address made on the edit page to the options. */
    public void setAddressOption(AddressOption2 option) {
        // Creates and stores the array when it is missing, so the added option becomes part of
        // fields and not only of the parsed list.
        JSONArray options = fields.getJSONArray("options");
        if (options == null) {
            options = new JSONArray();
            fields.put("options", options);
        }
        options.add(option.data);
        addressOptions.add(option);
    }

    /**
     * Writes the same selectedId key as setServiceId.
     */
    public void setDeliveryId(String id) {
        set("selectedId", id);
    }
}
