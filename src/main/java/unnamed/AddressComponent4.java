/*
 * Exposes the town-remind block's texts and flags from fields. expanded is put straight into
 * fields, while needRefresh and dismissed are written through set. checkSubmit blocks submission
 * only while the block is expanded.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** biz/townRemind: asks to confirm or add the 4th-level (town) part of the address. */
public class AddressComponent4 extends Component2 {
    public JSONObject getTownAddress() {
        return fields.getJSONObject("townAddress");
    }

    public boolean isSupplementAddress() {
        return bool("supplement");
    }

    public String getConfirmAddress() {
        return string("confirmAddress");
    }

    public String getUpdateAddress() {
        return string("updateAddress");
    }

    public String getSupplementAddress() {
        return string("supplementAddress");
    }

    public String getHighlightText() {
        return string("highlightText");
    }

    public String getTipInfo() {
        return string("tipInfo");
    }

    public boolean isExpanded() {
        return bool("expanded");
    }

    public void setExpanded(boolean expanded) {
        fields.put("expanded", expanded);
    }

    public void setNeedRefresh(boolean refresh) {
        set("needRefresh", refresh);
    }

    public void setDismissed(boolean dismissed) {
        set("dismissed", dismissed);
    }

    @Override
    public String checkSubmit() {
        // When expanded, returns tipInfo, or the default prompt if tipInfo is null. When
        // collapsed, returns null, which lets submission pass.
        return isExpanded() ? getTipInfo() == null ? "请确认收货地址" : getTipInfo() : null;
    }
}
