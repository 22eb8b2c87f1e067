/*
 * Rebuilds a list of PromotionItem objects from the items array on each reload, and exposes the
 * title.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** biz/shopPromotionDetail: fields title, items[{iconUrl, title, value}]. */
public class PromotionDetailComponent extends Component2 {
    public List<PromotionItem> items = new ArrayList<PromotionItem>();
    /**
     * An alias of items: both fields name the same list.
     */
    public List<PromotionItem> promotionDetails = items;

    @Override
    protected void onReload() {
        items = new ArrayList<PromotionItem>();
        JSONArray array = fields.getJSONArray("items");
        for (int i = 0; array != null && i < array.size(); i++) {
            items.add(new PromotionItem(array.getJSONObject(i)));
        }
        // Reassigned after the rebuild, or promotionDetails would keep pointing at the old list.
        promotionDetails = items;
    }

    public String getTitle() {
        return string("title");
    }
}
