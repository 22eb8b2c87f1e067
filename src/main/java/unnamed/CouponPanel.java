/*
 * Shows a read-only coupon list: bindCoupons sets the title and a CouponAdapter over the
 * component's coupons, the OK button is hidden and the cancel button is relabelled as close, so
 * confirm has nothing to do.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.view.adapter.CouponAdapter;

public class CouponPanel extends ContentPanel<CouponComponent> {

    private ListView couponList;
    @Override
    public void fillData(CouponComponent data) {
        bindCoupons(data);
    }

    @Override
    public void confirm() {

    }

    public CouponPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_coupon, null);
        // Assigned during the base constructor's getContainer call, so the field has no
        // initializer.
        couponList = (ListView) view.findViewById(R.id.lv_coupon);
        return view;
    }

    @Override
    public void initTvOK() {
        TextView ok = (TextView) vContent.findViewById(R.id.tv_OK);
        // Hidden without calling super, so the inherited OK listener that leads to confirm is
        // never attached.
        ok.setVisibility(View.GONE);
    }

    @Override
    public void initTvCancel() {
        super.initTvCancel();
        TextView cancel = (TextView) vContent.findViewById(R.id.tv_cancel);
        cancel.setText(activity.getString(R.string.purchase_panel_close_btn_text));
    }

    public void bindCoupons(CouponComponent data) {
        CouponComponent coupons = data;
        setTitle(coupons.getTitle());
        couponList.setAdapter(new CouponAdapter(coupons.coupons));
    }

}
