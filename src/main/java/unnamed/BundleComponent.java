package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

/**
 * A shop's block in the cart (or the block of invalid lines): {bundleId, valid, available,
 * hidden, visible}. A hidden bundle gets no row; a visible one is shown as it is, otherwise its
 * rows (e.g. the invalid items' header) are built around it.
 */
public class BundleComponent extends CartComponent {

    public BundleComponent(JSONObject data) {
        super(data);
    }

    public String getBundleId() {
        String id = fields.getString("bundleId");
        return id == null ? getId() : id;
    }

    public boolean isValid() {
        return !fields.containsKey("valid") || fields.getBooleanValue("valid");
    }

    public boolean isAvailable() {
        return !fields.containsKey("available") ? isValid() : fields.getBooleanValue("available");
    }

    public boolean isHidden() {
        return fields.getBooleanValue("hidden");
    }

    public boolean isVisible() {
        return fields.getBooleanValue("visible");
    }
}
