package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

/**
 * A promotion of a bundle (its "buy more" line), shown by the bundle's footer row.
 */
public class PromotionComponent extends CartComponent {

    public PromotionComponent(JSONObject data) {
        super(data);
    }
}
