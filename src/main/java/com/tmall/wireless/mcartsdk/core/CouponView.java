/*
 * A BaseView that additionally receives a refreshed list of coupons.
 */
package com.tmall.wireless.mcartsdk.core;

import com.tmall.wireless.mcartsdk.bean.Coupon;

import java.util.List;

public interface CouponView extends BaseView {

    void update(List<Coupon> result);
}
