/*
 * Reads paging counters either from a fields object or from the bare page object, so it works on
 * both shapes.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

/**
 * Paging of a list answer, built from meta.page {currentPage, totalPage}.
 */
public class PageComponent extends Component {

    public PageComponent(JSONObject page) {
        super(page);
    }

    private JSONObject page() {
        // containsKey is checked first because getFields would add an empty fields object and hide
        // the bare counters.
        return data.containsKey("fields") ? getFields() : data;
    }

    public long getCurrentPage() {
        long page = page().getLongValue("currentPage");
        // A missing or 0 page reads as 1. For example, currentPage 0 gives next page 2.
        return page < 1 ? 1 : page;
    }

    public long getNextPage() {
        return getCurrentPage() + 1;
    }

    public boolean hasNextPage() {
        // A missing totalPage reads as 0, so there is no next page.
        return getCurrentPage() < page().getLongValue("totalPage");
    }

    public boolean isFirstPage() {
        return getCurrentPage() == 1;
    }
}
