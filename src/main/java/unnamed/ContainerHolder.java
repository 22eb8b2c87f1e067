/*
 * Builds a white container with a divider line attached, and on bind sets the container's padding
 * from a LineDividerVO.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class ContainerHolder extends OrderViewHolder {
    public ContainerHolder(Context context) {
        super(context);
    }

    public ContainerHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_order_container;
    }

    @Override
    public void initViews(View contentLayout) {
        // Works on getContainer() rather than the passed view; both are the inflated root, because
        // the base constructor assigns the field before calling initViews.
        getContainer().setBackgroundResource(android.R.color.white);

        new Divider.Builder(getContext())
                .setParent(getContainer())
                .setColorString("#0f000000")
                .setHeight(1)
                .build().attach();
    }

    @Override
    public void bindData(TMOrderVO orderVo) {
        // Other VO types leave the padding from the previous bind in place.
        if (null == orderVo || !(orderVo instanceof LineDividerVO)) {
            return;
        }

        applyPadding((LineDividerVO) orderVo);

    }

    private void applyPadding(LineDividerVO bean) {
        // Each side goes through ScreenUtils.dpToPx. setPadding takes left, top, right, bottom,
        // which differs from the LineDividerVO constructor order.
        getContainer().setPadding(
                ScreenUtils.dpToPx(bean.paddingLeft),
                ScreenUtils.dpToPx(bean.paddingTop),
                ScreenUtils.dpToPx(bean.paddingRight),
                ScreenUtils.dpToPx(bean.paddingBottom));
    }
}
