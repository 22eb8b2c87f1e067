/*
 * Payload holder whose result list carries the promotion entries, one PromotionInfo each.
 */
package com.alibaba.android.cart.kit.extra.promotion.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PromotionData implements IMTOPDataObject {
    public List<PromotionInfo> result;
}
