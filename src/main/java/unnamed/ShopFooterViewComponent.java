package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

/**
 * A shop whose footer is shown under its bundle.
 */
public class ShopFooterViewComponent extends BaseComponent2 {

    public ShopComponent shop;

    public ShopComponent getShop() {
        return shop;
    }

    @Override
    public boolean isVisible() {
        return shop != null;
    }
}
