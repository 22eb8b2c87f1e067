/*
 * Adds read-only accessors over the option's JSON: a list of tip lines, and disabled and
 * recommended flags that read as false when the key is absent.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One option of a rich select row, with tips lines. */
public class RichSelectOption extends SelectOption {
    public RichSelectOption(JSONObject data) {
        super(data);
    }

    public List<String> getTips() {
        List<String> tips = new ArrayList<String>();
        JSONArray array = data.getJSONArray("tips");
        // A missing tips array yields an empty list, never null, and a fresh list is built on each
        // call.
        for (int i = 0; array != null && i < array.size(); i++) {
            tips.add(array.getString(i));
        }
        return tips;
    }

    public boolean isDisabled() {
        return data.getBooleanValue("disabled");
    }

    public boolean isRecommended() {
        return data.getBooleanValue("recommended");
    }
}
