package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

/**
 * Opens a page: a web url directly (openDirectly), or a native page that OrderUrlBuilder makes
 * from the code and the params.
 */
public class UrlEvent extends OrderEvent {

    public boolean openDirectly;
    public String url;

    public UrlEvent(JSONObject params) {
        super(params);
    }

    public String buildUrl(BasicInfo info, StorageComponent storage, int index) {
        return fill(url, buildParams(info, storage, index, null));
    }
}
