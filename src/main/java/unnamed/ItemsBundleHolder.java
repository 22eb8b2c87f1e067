/*
 * Inflates the items-bundle layout and nothing more. initViews and bindData are empty, so binding
 * any VO, null included, has no effect on the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class ItemsBundleHolder extends OrderViewHolder {

    public ItemsBundleHolder(Context context) {
        super(context);
    }

    public ItemsBundleHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_orderlogistics_view_itemsbundle;
    }

    @Override
    public void initViews(View container) {

    }

    @Override
    public void bindData(TMOrderVO orderVo) {

    }
}
