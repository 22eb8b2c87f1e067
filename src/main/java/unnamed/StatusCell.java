/*
 * Displays the trade-status banner: a background colour, a status line, a description line and an
 * optional flag image, all taken from the model's BIZ/STATUS component. `bindCell` looks up that
 * component and passes it to `updateStatus`. `updateStatus` finds its child views under
 * `statusContainer` on every call. `statusContainer` is set in `makeViewInternal`, so that must
 * run before binding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StatusComponent;

/**
 * 指定成员模版 (交易状态)
 * 
 */
public class StatusCell extends BaseViewHolder {

    // UI
    private View statusContainer;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((CellModel) data);
    }

    public StatusCell(Context context) {
        super(context);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.order_detail_status_tb, parent, false);
        statusContainer = view.findViewById(R.id.ll_order_status);
        return view;
    }

	/**
	 * Returns false only when the component list is null; the `findComponent` result goes straight
	 * to `updateStatus`.
	 */
	protected boolean bindCell(CellModel model) {
        if (model.getComponents() == null) {
            return false;
        }

        StatusComponent statusComponent = (StatusComponent) model.findComponent(ComponentType.BIZ, ComponentTag.STATUS);
        updateStatus(statusComponent);
        return true;
    }

    private void updateStatus(StatusComponent statusComponent) {
        TextView statusTv = (TextView) statusContainer.findViewById(R.id.tv_orderStatus);
        TextView statusDescribeTv = (TextView) statusContainer.findViewById(R.id.tv_order_status_describe);
        AliImageView statusIconIv = (AliImageView) statusContainer.findViewById(R.id.order_status_iv);
        // `findViewById` checks the view itself first, and `statusContainer` was found by this
        // same id, so `bgView` is the container itself.
        View bgView = statusContainer.findViewById(R.id.ll_order_status);

        // `Color.parseColor` throws `IllegalArgumentException` on an unparseable string; that case
        // and an empty colour both fall back to the resource background colour.
        if (!TextUtils.isEmpty(statusComponent.getBgColor())) {
            try {
                bgView.setBackgroundColor(Color.parseColor(statusComponent.getBgColor()));
            } catch (Exception e) {
                bgView.setBackgroundColor(mContext.getResources().getColor(R.color.order_status_bg_color));
            }
        } else {
            bgView.setBackgroundColor(mContext.getResources().getColor(R.color.order_status_bg_color));
        }

        setTextView(statusTv, statusComponent.getText()); // 文字状态
        setTextView(statusDescribeTv, statusComponent.getStringExtraValues());

        // The flag image is shown and loaded only when a picture URL exists; otherwise it is
        // removed from layout.
        if (!TextUtils.isEmpty(statusComponent.getFlagPic())) {
            statusIconIv.setVisibility(View.VISIBLE);
            OrderImageLoader.getInstance().loadImage(statusComponent.getFlagPic(), statusIconIv, false, Integer.MAX_VALUE);
        } else {
            statusIconIv.setVisibility(View.GONE);
        }
    }

    public static class Factory implements HolderFactory {

        @Override
        public BaseViewHolder create(Context context) {
            return createCell(context);
        }

        public StatusCell createCell(Context context) {
            return new StatusCell(context);
        }
    }

}
