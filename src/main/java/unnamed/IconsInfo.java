/*
 * Wraps an item's icon JSON. It turns the ext, services and extra arrays into lists of wrapper
 * objects. Each getter builds a new list and new wrappers on every call. A missing array gives an
 * empty list rather than null.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The icons of an item: ext[{title, desc, icon}], services[{id, text}], extra[{text}]. */
public class IconsInfo {

    /**
     * One entry of the ext array, read by title, desc and icon.
     */
    public static class IconExt {
        public final JSONObject data;

        public IconExt(JSONObject data) {
            this.data = data;
        }

        public String getTitle() {
            return data.getString("title");
        }

        public String getDesc() {
            return data.getString("desc");
        }

        public String getIcon() {
            return data.getString("icon");
        }
    }

    /** A service or extra label of an item. */
    public static class Icon {
        public final JSONObject data;

        public Icon(JSONObject data) {
            this.data = data;
        }

        public String getText() {
            return data.getString("text");
        }

        public String getId() {
            return data.getString("id");
        }
    }

    public final JSONObject data;

    public IconsInfo(JSONObject data) {
        this.data = data;
    }

    public List<IconExt> getIconExts() {
        List<IconExt> list = new ArrayList<IconExt>();
        JSONArray array = data.getJSONArray("ext");
        // The array != null check in the loop condition makes a missing ext key give an empty
        // list.
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(new IconExt(array.getJSONObject(i)));
        }
        return list;
    }

    public List<Icon> getServiceIcons() {
        return icons("services");
    }

    public List<Icon> getExtraIcons() {
        return icons("extra");
    }

    /**
     * Shared by the services and extra getters. Both keys use the same Icon wrapper, which reads
     * id and text.
     */
    private List<Icon> icons(String name) {
        List<Icon> list = new ArrayList<Icon>();
        JSONArray array = data.getJSONArray(name);
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(new Icon(array.getJSONObject(i)));
        }
        return list;
    }
}
