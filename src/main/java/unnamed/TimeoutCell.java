/*
 * Shows the title and icon of an ORDER_TIMEOUT component. makeViewInternal inflates the layout and
 * keeps the title and icon views. bindCell looks up the component in the cell, sets the title text
 * and asks OrderImageLoader to load the icon into the icon view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.OrderTimeOutComponent;

/**
 * 订单超时提示
 */
public class TimeoutCell extends BaseViewHolder {

    private TextView titleView;
    private AliImageView iconView;

    public TimeoutCell(Context context) {
        super(context);
    }

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((CellModel) data);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_detail_timeout, parent, false);
        titleView = (TextView) view.findViewById(R.id.timeout_title);
        iconView = (AliImageView) view.findViewById(R.id.timeout_icon);
        return view;
    }

    protected boolean bindCell(CellModel orderCell) {
        // A null cell fails the bind; otherwise the ORDER_TIMEOUT component found in the cell
        // supplies the title and the icon.
        if (orderCell == null) {
            return false;
        }

        OrderTimeOutComponent timeOutComponent = (OrderTimeOutComponent) orderCell.findComponent(ComponentType.BIZ,
                ComponentTag.ORDER_TIMEOUT);
        titleView.setText(timeOutComponent.getTitle());
        // Each bind requests the icon again into the same image view, which the holder reuses
        // across cells.
        OrderImageLoader.getInstance().loadImage(timeOutComponent.getIcon(), iconView, true);
        return true;
    }


    /**
     * create forwards to newTimeoutCell, so a caller holding the concrete factory can get a typed
     * TimeoutCell directly.
     */
    public static class TimeoutCellFactory implements HolderFactory {

        @Override
        public BaseViewHolder create(Context context) {
            return newTimeoutCell(context);
        }

        public TimeoutCell newTimeoutCell(Context context) {
            return new TimeoutCell(context);
        }

    }

}
