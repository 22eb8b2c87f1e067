/*
 * Split-join rule that swaps SHOP-tagged components for one ShopSyntheticComponent wrapping the
 * shop. The first pass stores the last SHOP component seen; the second copies the list in order,
 * putting the wrapper where each SHOP entry stood. Since the first pass already stored a shop
 * whenever a SHOP entry exists, the wrapper is visible in that case. For [shop s, item a] the
 * result is [wrapper of s, a]; a list without SHOP entries is copied unchanged.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

 public class ShopWrapperProcessor implements SplitJoinRule {
    private static final ShopWrapperProcessor INSTANCE = new ShopWrapperProcessor();

    private ShopWrapperProcessor() {

    }

    public static ShopWrapperProcessor getInstance() {
        return INSTANCE;
    }

    @Override
    public List<CartComponent> execute(List<CartComponent> input) {
        ShopSyntheticComponent shopSyntheticComponent = new ShopSyntheticComponent();
        for (CartComponent component : input) {
            switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                case SHOP:
                    shopSyntheticComponent.shop = (ShopComponent) component;
                    break;
            }
        }
        List<CartComponent> result = new ArrayList<>(input.size());
        for (CartComponent component : input) {
            switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                case SHOP:
                    if (shopSyntheticComponent.isVisible()) {
                        result.add(shopSyntheticComponent);
                    }
                    break;
                default:
                    result.add(component);
                    break;
            }
        }
        return result;
    }
}
