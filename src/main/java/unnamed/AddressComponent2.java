/*
 * Reads and writes the delivery-address block's JSON fields. The chosen address is found by
 * matching selectedId against each option's id. checkSubmit blocks submission only when there is
 * neither a matched option nor a storeData value. station, normal and defaultDeliveryId are put
 * straight into fields, while storeData and selectedId are written through set.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** biz/address: the delivery address; fields options[], selectedId (the delivery id). */
public class AddressComponent2 extends Component2 {

    /**
     * Scans the options in order and wraps the first one whose id equals selectedId. It returns
     * null when options is missing, when selectedId is null, or when nothing matches. Each call
     * builds a new AddressOption around that option's JSON object.
     */
    public AddressOption getSelectedOption() {
        JSONArray options = fields.getJSONArray("options");
        String id = getDeliveryId();
        for (int i = 0; options != null && i < options.size(); i++) {
            JSONObject option = options.getJSONObject(i);
            if (option.getString("id") != null && option.getString("id").equals(id)) {
                return new AddressOption(option);
            }
        }
        return null;
    }

    public AddressOption getOption() {
        return getSelectedOption();
    }

    public String getDeliveryId() {
        return string("selectedId");
    }

    public String getAddressId() {
        // Returns an empty string instead of null when no delivery id is selected.
        return getDeliveryId() == null ? "" : getDeliveryId();
    }

    public String getAgencyReceive() {
        return string("agencyReceive");
    }

    public boolean isStation() {
        return bool("station");
    }

    public String getSites() {
        return string("sites");
    }

    public String getStationUrl() {
        return string("stationUrl");
    }

    public String getUseStation() {
        return string("useStation");
    }

    public String getSource() {
        return string("source");
    }

    public void setStation(boolean station) {
        fields.put("station", station);
    }

    public void setNormal(boolean normal) {
        fields.put("normal", normal);
    }

    public void setDefaultDeliveryId(String id) {
        fields.put("defaultDeliveryId", id);
    }

    public void setStoreData(String storeData) {
        set("storeData", storeData);
    }

    public void setDeliveryId(String id) {
        set("selectedId", id);
    }

    @Override
    public String checkSubmit() {
        // Example: with no matching option but a storeData value set, this returns null and
        // submission passes. With neither, the prompt text is returned.
        return getSelectedOption() == null && string("storeData") == null ? "请填写收货地址" : null;
    }
}
