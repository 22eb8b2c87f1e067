/*
 * Binds the "pics" array into PicInfo entries, one picture and its link each; an absent array
 * gives an empty list.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * A banner of pictures, each with a link.
 */
public class GalleryComponent extends Component {

    public GalleryComponent(JSONObject data) {
        super(data);
    }

    public List<PicInfo> getPicField() {
        return getList("pics", PicInfo.class);
    }

    public static class PicInfo {
        public String pic;
        public String url;
    }
}
