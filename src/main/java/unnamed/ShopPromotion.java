package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * The promotion of a shop's bundle, as the engine finds it.
 */
public class ShopPromotion {

    public final JSONObject json;

    public ShopPromotion(JSONObject json) {
        this.json = json;
    }
}
