/*
 * Split-join rule that replaces each ITEM-tagged component with one ItemComponent4 holding the
 * item. A first pass stores the last ITEM component seen in itemData; a second pass copies the
 * list in order, putting that single synthetic component wherever an ITEM entry stood. For [shop
 * s, item a] the result is [s, synthetic of a], with the input's length kept. An ITEM-tagged entry
 * must be an ItemComponent for the cast to succeed.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

public class ItemWrapperProcessor implements SplitJoinRule {
    private static final ItemWrapperProcessor INSTANCE = new ItemWrapperProcessor();

    private ItemWrapperProcessor() {

    }

    public static ItemWrapperProcessor getInstance() {
        return INSTANCE;
    }

    @Override
    public List<CartComponent> execute(List<CartComponent> items) {
        ItemComponent4 itemSyntheticComponent = new ItemComponent4();
        for (CartComponent component : items) {
            switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                case ITEM:
                    itemSyntheticComponent.itemData = (ItemComponent) component;
                    break;
            }
        }
        List<CartComponent> result = new ArrayList<>(items.size());
        for (CartComponent component : items) {
            switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                case ITEM:
                    result.add(itemSyntheticComponent);
                    break;
                default:
                    result.add(component);
                    break;
            }
        }
        return result;
    }
}
