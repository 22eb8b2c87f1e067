package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

/**
 * A label row at the top of the list (e.g. the delivery address): {page, addressInfo, logoUrl}.
 */
public class LabelComponent3 extends CartComponent {

    public LabelComponent3(JSONObject data) {
        super(data);
    }

    public String getPage() {
        return fields.getString("page");
    }

    public String getAddressInfo() {
        return fields.getString("addressInfo");
    }

    public String getLogoUrl() {
        return fields.getString("logoUrl");
    }
}
