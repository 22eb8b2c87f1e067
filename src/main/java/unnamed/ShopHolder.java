/*
 * Implemented by components that wrap a ShopComponent and expose it.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

public interface ShopHolder {
    ShopComponent getShop();
}
