package unnamed;

import com.alibaba.fastjson.JSONObject;

/** An item shown in the installation address panel's header. */
public class ProductItem {
    public final JSONObject data;

    public ProductItem(JSONObject data) {
        this.data = data;
    }

    public String getImageUrl() {
        return data.getString("imageUrl");
    }
}
