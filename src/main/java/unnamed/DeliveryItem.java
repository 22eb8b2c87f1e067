package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One delivery option; fields id, name, fareCent, fare (text). */
public class DeliveryItem extends SelectOption {
    public DeliveryItem(JSONObject data) {
        super(data);
    }

    public String getFare() {
        return data.getString("fare");
    }
}
