/*
 * Inflates a fixed layout for an invalid transit item. initViews and bindData do nothing, so any
 * VO passed in, null included, leaves the view unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class InvalidTransitItemHolder extends OrderViewHolder {

    public InvalidTransitItemHolder(Context context) {
        super(context);
    }

    public InvalidTransitItemHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_orderlogistics_view_transititem_invalid;
    }

    @Override
    public void initViews(View container) {

    }


    @Override
    public void bindData(TMOrderVO orderVo) {

    }
}
