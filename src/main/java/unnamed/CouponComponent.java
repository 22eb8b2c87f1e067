/*
 * Reads a biz/coupon component's fields through typed getters and rebuilds the coupon option list
 * from the coupons array on each reload.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** biz/coupon: use a coupon or not; fields title, selected, value, coupons[], detailTitle, url. */
public class CouponComponent extends Component2 {
    public List<CouponOption> coupons = new ArrayList<CouponOption>();

    @Override
    protected void onReload() {
        // Starts a fresh list so options from an earlier reload do not remain. A missing coupons
        // array leaves the list empty.
        coupons = new ArrayList<CouponOption>();
        JSONArray array = fields.getJSONArray("coupons");
        for (int i = 0; array != null && i < array.size(); i++) {
            coupons.add(new CouponOption(array.getJSONObject(i)));
        }
    }

    public String getTitle() {
        return string("title");
    }

    public String getIconUrl() {
        return string("iconUrl");
    }

    public String getDetailIconUrl() {
        return string("detailIconUrl");
    }

    public String getDetailTitle() {
        return string("detailTitle");
    }

    public String getUrl() {
        return string("url");
    }

    /**
     * Same value as isSelected; both read the "selected" field.
     */
    public boolean isChecked() {
        return isSelected();
    }

    public boolean isSelected() {
        return bool("selected");
    }

    /**
     * Writes through the component's set, so the new choice lands in its fields.
     */
    public void setSelected(boolean selected) {
        set("selected", selected);
    }
}
