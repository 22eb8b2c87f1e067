/*
 * Payload of the order service query: a list of OrderServiceDetail entries held in result.
 */
package com.tmall.wireless.mcartsdk.network;

import com.tmall.wireless.mcartsdk.network.bean.OrderServiceDetail;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopOrderQueryOrderServiceResponseData implements IMTOPDataObject {
    public List<OrderServiceDetail> result;
}
