/*
 * Shows an order's fee breakdown ahead of the layout's last child, which holds the total. bindCell
 * first calls clearViews, which keeps only that last child. It then gathers post fees, promotions
 * and extra pay infos from the PAY_DETAIL component through collectFees. One row per fee is
 * inserted in front of the kept child, and finally the actual fee is written into the total title
 * and price views.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PayDetailComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细
 */
public class PayDetailCell extends BaseViewHolder {

    /**
     * Total title and price views, found once in makeViewInternal and written only when an actual
     * fee exists.
     */
    private TextView totalTitleView;
    private TextView totalPriceView;
    private int bigPriceSize;

    public PayDetailCell(Context context) {
        super(context);
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((CellModel) data);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail, parent, false);
        totalTitleView = (TextView) view.findViewById(R.id.tv_order_total_pay_title);
        totalPriceView = (TextView) view.findViewById(R.id.tv_order_total_pay_price);
        bigPriceSize = getContext().getResources().getDimensionPixelSize(R.dimen.order_detail_price_big_size);
        return view;
    }


    protected boolean bindCell(CellModel orderCell) {
        if (orderCell.getComponents() == null) {
            return false;
        }

        // Removes the previous bind's fee rows and keeps only the layout's last child before new
        // rows are inserted.
        clearViews((ViewGroup) mView);
        PayDetailComponent payComponent = (PayDetailComponent) orderCell.findComponent(ComponentType.BIZ,
                ComponentTag.PAY_DETAIL);

        // A missing PAY_DETAIL component yields null here, so no rows are added.
        List<PayDetailComponent.FeeInfo> feeInfos = collectFees(payComponent);
        if (feeInfos != null) {
            addFeeItems(feeInfos);
        }

        // Without an actual fee, the total views keep whatever the previous bind wrote into them.
        PayDetailComponent.FeeInfo actualFee = payComponent != null ? payComponent.getActualFee() : null;
        if (actualFee != null) {
            setTextView(totalTitleView, actualFee.name);
            PriceTextHelper.setPriceText(totalPriceView, actualFee.value, true);
        }

        return true;
    }

    /**
     * 移除除最后一个（合计行）以外的子视图
     */
    private void clearViews(ViewGroup viewGroup) {
        // Removes getChildCount() - 1 children from index 0. With 4 children only the fourth is
        // left; with one child, removeViews(0, 0) removes nothing.
        viewGroup.removeViews(0, viewGroup.getChildCount() - 1);
    }

    private void addFeeItems(List<PayDetailComponent.FeeInfo> feeInfos) {
        if (feeInfos == null || feeInfos.isEmpty() || mView == null) {
            return;
        }

        // Each row goes in at index i, so the fees keep their list order and all sit before the
        // kept last child. Three fees in a view with one child end at positions 0, 1 and 2, with
        // the kept view at 3.
        for (int i = 0; i < feeInfos.size(); i++) {

            PayDetailComponent.FeeInfo info = feeInfos.get(i);

            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_paydetail_item, (ViewGroup) mView, false);
            TextView keyTv = (TextView) itemView.findViewById(R.id.tv_payinfo_name);
            setTextView(keyTv, info.name);
            TextView valueTv = (TextView) itemView.findViewById(R.id.tv_payinfo_value);
            setTextView(valueTv, info.value);
            AliImageView iconIv = (AliImageView) itemView.findViewById(R.id.order_pay_detail_icon);
            String picUrl = info.icon;
            // Rows with an icon URL load and show the icon. Other rows set it to GONE, so the icon
            // takes no space.
            if (!TextUtils.isEmpty(picUrl)) {
                OrderImageLoader.getInstance().loadImageWithSize(picUrl, iconIv, iconIv.getWidth(), iconIv.getHeight(), false, 0);
                OrderImageLoader.getInstance().loadImageAdjustHeight(iconIv, picUrl);
                iconIv.setVisibility(View.VISIBLE);
            } else {
                iconIv.setVisibility(View.GONE);
            }
            ((ViewGroup) mView).addView(itemView, i);

        }
    }

    /**
     * 订单明细的元素
     */
    private List<PayDetailComponent.FeeInfo> collectFees(PayDetailComponent component) {
        if (component == null) {
            return null;
        }

        // Rows follow the order of adding: post fees, then promotions, then extra pay infos. Null
        // lists are skipped, so for a non-null component the result can be empty but is never
        // null.
        List<PayDetailComponent.FeeInfo> allFees = new ArrayList<PayDetailComponent.FeeInfo>();
        if (component.getPostFees() != null) {
            allFees.addAll(component.getPostFees());
        }

        if (component.getPromotions() != null) {
            allFees.addAll(component.getPromotions());
        }

        if (component.getExtraPayInfos() != null) {
            allFees.addAll(component.getExtraPayInfos());
        }
        return allFees;
    }


    public static class PayDetailCellFactory implements HolderFactory {

        @Override
        public BaseViewHolder create(Context context) {
            return newPayDetailCell(context);
        }

        public PayDetailCell newPayDetailCell(Context context) {
            return new PayDetailCell(context);
        }
    }
}
