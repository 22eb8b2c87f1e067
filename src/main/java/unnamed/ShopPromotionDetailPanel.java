/*
 * Content panel that lists shop promotion details. fillData casts the data to
 * PromotionDetailComponent, and bindData sets its title and a ShopPromotionDetailAdapter over its
 * promotionDetails on the ListView cached by inflate. The OK button is hidden and cancel is
 * relabelled as a close button, so confirm has nothing to do.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.purchase.kit.view.adapter.ShopPromotionDetailAdapter;

//店铺优惠详情Panel
public class ShopPromotionDetailPanel extends ContentPanel {

    private ListView listView;

    public ShopPromotionDetailPanel(Activity activity) {
        super(activity);
    }

    @Override
    public void fillData(Object data) {
        bindData((PromotionDetailComponent) data);
    }

    @Override
    public View inflate() {
        View v = View.inflate(activity, R.layout.purchase_panel_shoppromotiondetail, null);
        // bindData writes to this ListView, so inflate must run before it.
        listView = (ListView) v.findViewById(R.id.lv);
        return v;
    }

    public void bindData(PromotionDetailComponent panelComponent) {
        setTitle(panelComponent.getTitle());
        listView.setAdapter(
                new ShopPromotionDetailAdapter(panelComponent.promotionDetails)
        );
    }

    @Override
    public void initTvOK() {
        final TextView tv_ok = (TextView) vContent.findViewById(R.id.tv_OK);
        tv_ok.setVisibility(View.GONE);
    }

    @Override
    public void initTvCancel() {
        super.initTvCancel();
        TextView cancel = (TextView) vContent.findViewById(R.id.tv_cancel);
        cancel.setText(activity.getString(R.string.purchase_panel_close_btn_text));


    }

    @Override
    public void confirm() {

    }
}
