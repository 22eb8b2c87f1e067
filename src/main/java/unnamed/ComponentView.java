package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import android.view.View;

/**
 * 组件视图（View）
 * 
 */
public interface ComponentView {

    /**
     * 设置组件数据
     * 
     * @param component Component 组件数据
     */
    void setComponent(CartComponent component);

    /**
     * 返回View
     * 
     * @return View
     */
    View getView();
}
