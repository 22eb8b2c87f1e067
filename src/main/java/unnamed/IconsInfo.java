package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The service icons of an item: ext[{title, desc, icon}]. */
public class IconsInfo {

    public static class IconExt {
        public final JSONObject data;

        public IconExt(JSONObject data) {
            this.data = data;
        }

        public String getTitle() { return data.getString("title"); }
        public String getDesc() { return data.getString("desc"); }
        public String getIcon() { return data.getString("icon"); }
    }

    public final JSONObject data;

    public IconsInfo(JSONObject data) {
        this.data = data;
    }

    public List<IconExt> getIconExts() {
        List<IconExt> list = new ArrayList<IconExt>();
        JSONArray array = data.getJSONArray("ext");
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(new IconExt(array.getJSONObject(i)));
        }
        return list;
    }
}
