/*
 * Binds the main and extra service arrays to ServiceItem id and name pairs. Absent arrays give
 * empty lists, which ServicePresenterView shows as an empty row.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 * The services bought with an item.
 */
public class ServiceInfoComponent extends Component {

    public ServiceInfoComponent(JSONObject data) {
        super(data);
    }

    public List<ServiceItem> getMainService() {
        return getList("mainService", ServiceItem.class);
    }

    public List<ServiceItem> getMainExtService() {
        return getList("mainExtService", ServiceItem.class);
    }

    public static class ServiceItem {
        public String id;
        public String name;
    }
}
