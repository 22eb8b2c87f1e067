/*
 * Loading view that additionally receives a list of coupons to show.
 */
package unnamed;

import com.tmall.wireless.mcartsdk.bean.Coupon;

import java.util.List;

public interface CouponView extends CartLoadingView {
    void update(List<Coupon> coupons);
}
