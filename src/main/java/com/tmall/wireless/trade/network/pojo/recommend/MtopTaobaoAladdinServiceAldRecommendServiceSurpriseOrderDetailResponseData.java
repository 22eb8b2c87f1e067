/*
 * Payload wrapper with a single public Recommend, null until assigned.
 */
package com.tmall.wireless.trade.network.pojo.recommend;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoAladdinServiceAldRecommendServiceSurpriseOrderDetailResponseData implements IMTOPDataObject{
    public Recommend resultValue;
}
