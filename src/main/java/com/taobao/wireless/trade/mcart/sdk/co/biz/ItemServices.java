/*
 * Holds the list built by ItemComponent.getServices; both getters return the same list object, so
 * a change through one shows in the other.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import java.util.List;

public class ItemServices {

    private final List<ServiceItem> services;

    public ItemServices(List<ServiceItem> services) {
        this.services = services;
    }

    public List<ServiceItem> getServiceList() {
        return services;
    }

    public List<ServiceItem> getServices() {
        return services;
    }
}
