/*
 * Makes each option JSON a DeliveryItem and reports the selected option's name, or null when none
 * is selected.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** biz/deliveryMethod: the delivery options of one shop's order. */
public class DeliveryComponent extends SelectComponent<DeliveryItem> {
    @Override
    protected DeliveryItem newOption(JSONObject data) {
        return new DeliveryItem(data);
    }

    public String getOptionName() {
        DeliveryItem item = getSelectedOption();
        return item == null ? null : item.getName();
    }
}
