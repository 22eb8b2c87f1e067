// Stand-in for the item-detail SDK's request callback.
package com.taobao.tao.detail.biz.api5.common;

import mtopsdk.mtop.domain.MtopResponse;

public interface ApiRequestListener<T> {
    void onSuccess(Object data);

    void onError(MtopResponse response);
}
