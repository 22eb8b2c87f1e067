/*
 * Renders the payment summary row of an order list item: the item count, the postage fee and the
 * amount actually paid. `makeViewInternal` inflates the row and caches its four `TextView`s, and
 * `bindDataInternal` hands the `CellModel` to `bindCell`, which fills those views from the model's
 * BIZ/PAY component. Binding writes to the cached fields and to `mView`, so the view must be made
 * before any bind. When the model has no PAY component the whole row is hidden instead of filled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.PayComponent;

/**
 * 支付明细 cell
 * 
 */
public class OrderPayCell extends BaseViewHolder {

    private TextView goodsTotalView; // 共计几件

    private TextView postFeeView; // 邮费

    private TextView totalFeeLabelView; // 实付款文字
    private TextView totalFeeView; // 实付款

    /**
     * Any data that is not a `CellModel` fails this cast with a `ClassCastException`; a null
     * passes through to `bindCell`.
     */
    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((CellModel) data);
    }

    public OrderPayCell(Context ctx) {
        super(ctx);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        // Inflated with `attachToRoot` false, so the parent supplies layout parameters but does
        // not receive the row; whoever calls this adds it.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.order_list_item_pay, parent, false);
        postFeeView = (TextView) view.findViewById(R.id.order_list_post_fee_tv); // 邮费
        totalFeeLabelView = (TextView) view.findViewById(R.id.order_list_price_total_tv_text); // 实付款文字
        totalFeeView = (TextView) view.findViewById(R.id.order_list_price_tv); // 实付款
        goodsTotalView = (TextView) view.findViewById(R.id.order_list_goods_total_tv_text); // 共计几件
        return view;
    }

    /**
     * Returns false only when the model or its component list is null, leaving the views
     * untouched; otherwise returns true, even when the row was just hidden for lack of a PAY
     * component.
     */
    protected boolean bindCell(CellModel orderCell) {
        if (orderCell == null || orderCell.getComponents() == null) {
            return false;
        }

        PayComponent payComponent = (PayComponent) orderCell.findComponent(ComponentType.BIZ, ComponentTag.PAY);
        if (payComponent != null) {
            // 共计几件
            PayComponent.PayDesc payDesc = payComponent.getTotal();
            if (payDesc != null) {
                goodsTotalView.setText(payDesc.getIntactDesc());
            } else {
                // Each absent value is cleared or hidden rather than skipped, so text from an
                // earlier bind of these same views is not left showing.
                goodsTotalView.setText("");
            }
            // 邮费
            PayComponent.PayDesc postFee = payComponent.getPostFee();
            if (postFee != null) {
                postFeeView.setText(postFee.getIntactDesc());
                postFeeView.setVisibility(View.VISIBLE);
            } else {
                // `GONE` rather than `INVISIBLE` takes the postage view out of layout, which is
                // why the paid amount is re-anchored below.
                postFeeView.setVisibility(View.GONE);
            }
            // 实付款
            PayComponent.PayDesc payment = payComponent.getActualFee();
            if (payment != null) {
                totalFeeLabelView.setText(payment.prefix);
                PriceTextHelper.setPriceText(totalFeeView, payment.value, true, 15);
            } else {
                totalFeeLabelView.setText("");
                totalFeeView.setText("");
            }
            // 实付款紧跟着邮费后面
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (postFee != null) {
                params.addRule(RelativeLayout.LEFT_OF, R.id.order_list_post_fee_tv);
                params.rightMargin = 0;
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = (int) (12 * ScreenMetrics.screenDensity);
            }
            totalFeeView.setLayoutParams(params);
            // Made visible again explicitly, because an earlier bind on the same holder may have
            // hidden it.
            this.mView.setVisibility(View.VISIBLE);
        } else {
            this.mView.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * `create` delegates to `createCell`, which returns the concrete `OrderPayCell` type.
     */
    public static class Factory implements HolderFactory {

        @Override
        public BaseViewHolder create(Context context) {
            return createCell(context);
        }

        public OrderPayCell createCell(Context context) {
            return new OrderPayCell(context);
        }
    }

}
