/*
 * View holder for the order container layout that adds a fixed separator stack to its container
 * when views are set up: a 1px line, a 6dp gap and another 1px line, attached in that order.
 * bindData leaves the model unused, so every bound item looks the same.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class OrderContainerViewHolder extends OrderViewHolder {

    public OrderContainerViewHolder(Context context) {
        super(context);
    }

    public OrderContainerViewHolder(Context context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_order_container;
    }

    @Override
    public void initViews(View itemView) {
        new Divider.Builder(getContext())
                .setParent(getContainer())
                .setColorString("#1a000000")
                .setHeight(1)
                .build()
                .attach();
        // The gap height goes through dpToPx so it scales with screen density, while both lines
        // keep a height of 1.
        new Divider.Builder(getContext())
                .setParent(getContainer())
                .setColorString("#00000000")
                .setHeight(ScreenUtils.dpToPx(6.0F))
                .build()
                .attach();
        new Divider.Builder(getContext())
                .setParent(getContainer())
                .setColorString("#1a000000")
                .setHeight(1)
                .build()
                .attach();
    }

    @Override
    public void bindData(TMOrderVO model) {

    }
}
