/*
 * Shows two fee lists from a PAY_DETAIL_V2 component: order price details in one container and
 * payment details in a second, with a divider view between them. bindCell empties both containers
 * and fills the price container. It then either fills and shows the pay container and divider, or
 * hides both. The padding computed in the constructor goes on the price container, and its bottom
 * edge depends on whether pay details exist.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PayDetailComponentV2;
import com.taobao.order.model.FeeInfo;

import java.util.List;

/**
 * 订单明细
 */
public class PayDetailV2Cell extends BaseViewHolder {

    /**
     * Nine dp in pixels, converted once with the display density, for example 18 px at density 2.
     */
    private int padding;
    private ViewGroup priceContainer;
    private ViewGroup payContainer;
    private View dividerView;

    public PayDetailV2Cell(Context context) {
        super(context);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((CellModel) data);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_v2, parent, false);
        priceContainer = (ViewGroup) view.findViewById(R.id.order_price_detail_container);
        payContainer = (ViewGroup) view.findViewById(R.id.order_pay_detail_container);
        dividerView = view.findViewById(R.id.order_pay_detail_divider);
        return view;
    }

    protected boolean bindCell(CellModel orderCell) {
        if (orderCell.getComponents() == null) {
            return false;
        }
        // Both containers are cleared before the component lookup, so a cell without PAY_DETAIL_V2
        // leaves them empty and returns false.
        priceContainer.removeAllViews();
        payContainer.removeAllViews();
        PayDetailComponentV2 payComponent = (PayDetailComponentV2) orderCell.findComponent(ComponentType.BIZ, ComponentTag.PAY_DETAIL_V2);
        if (payComponent == null) {
            return false;
        }
        List<FeeInfo> orderDetails = payComponent.getOrderPriceDetails();
        addFeeItems(priceContainer, orderDetails);
        List<FeeInfo> payDetails = payComponent.getPayDetails();
        // With no pay details, the price list gets padding on all four sides and the pay section
        // and divider are hidden.
        if (payDetails == null || payDetails.size() <= 0) {
            priceContainer.setPadding(padding, padding, padding, padding);
            payContainer.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            addFeeItems(payContainer, payDetails);
            // With pay details, the price list gets no bottom padding and the divider and pay list
            // are shown.
            priceContainer.setPadding(padding, padding, padding, 0);
            dividerView.setVisibility(View.VISIBLE);
            payContainer.setVisibility(View.VISIBLE);
        }
        return true;
    }

    private void addFeeItems(ViewGroup container, List<FeeInfo> feeInfos) {
        // A null or empty list adds nothing, which leaves the price container empty when the
        // component has no price details.
        if (feeInfos == null || feeInfos.isEmpty() || container == null) {
            return;
        }
        for (int i = 0; i < feeInfos.size(); i++) {
            FeeInfo info = feeInfos.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_item, container, false);
            TextView keyTv = (TextView) itemView.findViewById(R.id.tv_payinfo_name);
            setTextView(keyTv, info.name);
            TextView valueTv = (TextView) itemView.findViewById(R.id.tv_payinfo_value);
            setTextView(valueTv, info.value);
            OrderViewUtil.applyCss(keyTv, info.css);
            OrderViewUtil.applyCss(valueTv, info.css);
            // The highlight step runs after applyCss, so its price text and highlight colour are
            // the last ones applied to the value view.
            if (info.highLight) {
                PriceTextHelper.setPriceText(valueTv, info.value, true);
                valueTv.setTextColor(mContext.getResources().getColor(R.color.order_detail_highlight_text_color));
            }
            AliImageView iconIv = (AliImageView) itemView.findViewById(R.id.order_pay_detail_icon);
            String picUrl = info.icon;
            // Icons load at the view's current width and height; rows without an icon URL hide the
            // icon view.
            if (!TextUtils.isEmpty(picUrl)) {
                OrderImageLoader.getInstance().loadImageWithSize(picUrl, iconIv, iconIv.getWidth(), iconIv.getHeight(), false, 0);
                iconIv.setVisibility(View.VISIBLE);
            } else {
                iconIv.setVisibility(View.GONE);
            }
            // Inserting at i keeps the list order inside each container.
            container.addView(itemView, i);

        }
    }

    public static class PayDetailV2CellFactory implements HolderFactory {

        @Override
        public BaseViewHolder create(Context context) {
            return newPayDetailV2Cell(context);
        }

        public PayDetailV2Cell newPayDetailV2Cell(Context context) {
            return new PayDetailV2Cell(context);
        }
    }
}
