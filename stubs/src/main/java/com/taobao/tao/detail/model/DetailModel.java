// Stand-in for the item-detail SDK's item model over one detail answer.
package com.taobao.tao.detail.model;

import com.taobao.detail.clientDomain.TBDetailResultVO;

import java.util.Map;

public class DetailModel {
    public TBDetailResultVO data;
    public final Map<String, String> ids;

    public DetailModel(TBDetailResultVO data, Map<String, String> ids) {
        this.data = data;
        this.ids = ids;
    }

    public void resetData(TBDetailResultVO data) {
        this.data = data;
    }

    /** No item of the stand-in backend mixes SKU kinds the native panel can not show. */
    public boolean isSkuHybrid() {
        return false;
    }
}
