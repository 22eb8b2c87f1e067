/*
 * Implemented by components that wrap an ItemComponent for lookups and counting.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

public interface ItemHolder2 {
    /**
     * 取得Item信息
     * 
     * @return ItemCO
     */
    ItemComponent getItem();
}
