/*
 * Read-only view over one option's JSON object, which is held by reference, not copied.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/** One option of a select row. */
public class SelectOption {
    public final JSONObject data;

    public SelectOption(JSONObject data) {
        this.data = data;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getTitle() {
        // Falls back to name when title is absent, so both missing gives null.
        return data.getString("title") != null ? data.getString("title") : getName();
    }

    public String getName() {
        return data.getString("name");
    }
}
