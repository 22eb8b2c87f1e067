/*
 * A BaseView that additionally receives the list of order service details to show.
 */
package com.tmall.wireless.mcartsdk.core.service;

import com.tmall.wireless.mcartsdk.core.BaseView;
import com.tmall.wireless.mcartsdk.network.bean.OrderServiceDetail;

import java.util.List;

public interface OrderServiceView extends BaseView {

    void update(List<OrderServiceDetail> result);
}
