package unnamed;

import android.util.Pair;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** biz/activity: gifts to pick; fields title, mode (1 = single), max, gifts[], unavailableTip. */
public class ActivityComponent extends Component2 {
    public List<GiftItem> gifts = new ArrayList<GiftItem>();

    @Override
    protected void onReload() {
        gifts = new ArrayList<GiftItem>();
        JSONArray array = fields.getJSONArray("gifts");
        for (int i = 0; array != null && i < array.size(); i++) {
            gifts.add(new GiftItem(array.getJSONObject(i)));
        }
    }

    public String getTitle() {
        return string("title");
    }

    public int getMode() {
        return integer("mode");
    }

    /** (true, null) when there is a gift to pick, else (false, why). */
    public Pair<Boolean, String> getSelectionInfo() {
        for (GiftItem gift : gifts) {
            if (gift.isValid()) {
                return Pair.create(true, null);
            }
        }
        return Pair.create(false, string("unavailableTip") == null ? "赠品已领完" : string("unavailableTip"));
    }

    /** Checks the picked gifts against the maximum and, when fine, keeps the choice. */
    public Pair<Boolean, String> validate() {
        int selected = 0;
        for (GiftItem gift : gifts) {
            selected += gift.isSelected() ? 1 : 0;
        }
        int max = integer("max");
        if (max > 0 && selected > max) {
            return Pair.create(false, "最多可选" + max + "件赠品");
        }
        notifyChanged();
        return Pair.create(true, null);
    }
}
