package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * The picture and link of the list's banner.
 */
public class BannerData {

    public final String pic;
    public final String url;

    public BannerData(JSONObject fields) {
        pic = fields.getString("pic");
        url = fields.getString("url");
    }
}
