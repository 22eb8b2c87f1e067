package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the engine holds of the cart answers so far.
 */
public class CartContext {
    /** Component key → component, of every page loaded. */
    public Map<String, CartComponent> componentIndex = new LinkedHashMap<String, CartComponent>();
    /** The body of every page loaded, after the rules ran (wrapped items, shops, groups). */
    public List<CartComponent> components = new ArrayList<CartComponent>();
    /** The body after the rules ran. */
    public List<CartComponent> output = new ArrayList<CartComponent>();
    public JSONObject extraData;
    public JSONObject features;
    public JSONObject pageMeta;
}
