/*
 * Turns a Coudan into a flat request payload and serializes it as JSON. fromCoudan copies the
 * seller id, joins the item ids into one comma-separated string, and renders three amounts as
 * strings: the total price, the advanced condition value and the first discount action amount.
 * toJson then writes those fields, plus count, into a JSONObject and returns its text.
 */
package unnamed;

import com.taobao.android.filleritem.Coudan;

import org.json.JSONException;
import org.json.JSONObject;

public class CoudanPayload {

    private static final String TAG = CoudanPayload.class.getSimpleName();

    /**
     * Starts as "" so appendItemIds can concatenate onto it, and a Coudan with no ids yields "" in
     * the JSON rather than a missing key.
     */
    private String itemIds = "";
    private String sellerId;
    private String priceA;
    private String priceB;
    private String priceC;
    private String count;

    public static CoudanPayload fromCoudan(Coudan coudan) {
        CoudanPayload param = new CoudanPayload();
        param.appendItemIds(coudan.getItemIds());
        param.sellerId = coudan.getSellerId();
        // Double.toString always keeps a decimal part, e.g. 100 becomes "100.0" and 99.5 becomes
        // "99.5".
        param.priceA = Double.toString(coudan.getTotalPrice());
        if (coudan.getAdvancedCondition() != null) {
            // With no advanced condition, priceB becomes "" so its key is still written. priceC
            // has no such default: it stays null when no discount action exists, and
            // JSONObject.put with a null value leaves "pricec" out.
            param.priceB = coudan.getAdvancedCondition().yuanValue + "";
        }else{
            param.priceB = "";
        }
        Coudan.Action[] nextActions = coudan.getAdvancedActions();
        if (nextActions != null && nextActions.length > 0) {
            for (Coudan.Action nextAction : nextActions) {
                // Only the first DISCOUNT action counts; the break skips any later ones.
                if (nextAction.type == Coudan.Action.Type.DISCOUNT) {
                    param.priceC = nextAction.yuanAmount + "";
                    break;
                }
            }
        }

        return param;
    }

    private void appendItemIds(String[] ids) {
        // A null or empty array leaves itemIds at its current value.
        if (ids == null || ids.length == 0) return;
        for (int i = 0; i < ids.length; i++) {
            this.itemIds += ids[i];
            // The comma goes only between ids, so {"1","2","3"} becomes "1,2,3" with no trailing
            // separator.
            if (i != ids.length - 1) {
                this.itemIds += ",";
            }
        }
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemIds", this.itemIds);
            jsonObject.put("sellerId", this.sellerId);
            jsonObject.put("pricea", this.priceA);
            jsonObject.put("priceb", this.priceB);
            jsonObject.put("count", this.count);
            jsonObject.put("pricec", this.priceC);
        } catch (JSONException e) {
            // On failure the error is logged and the fields put before the failing one are still
            // returned.
            AnalyticsTracker.error(TAG, "to json string error", e);
        }
        return jsonObject.toString();
    }
}
