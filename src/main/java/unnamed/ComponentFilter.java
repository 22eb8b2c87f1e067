/*
 * Builds the list the screen shows from raw components, and can fold item parts into one row.
 * filterComponents walks the raw list in order and drops hidden components and unaccepted view
 * type 33 components. It prefills contact phone inputs on the other kept components, and after
 * each kept component it lets ViewUtils.addSpacing append the decorators that separate it from the
 * next visible one. registerItemSynthetic adds a merger to a ComponentEngine under the ITEM tag
 * that replaces ITEM, ITEM_INFO and ITEM_PAY with one ItemSyntheticComponent.
 */
package unnamed;

import android.content.Context;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

public class ComponentFilter {

    public static List<Component2> filterComponents(Context context, List<Component2> rawComponents) {
        // This is only a capacity hint, because decorators make the result longer; e.g. raw [A,
        // hidden B, C] can yield [A, decorator, C, DividerDecorator].
        List<Component2> components = new ArrayList<Component2>(rawComponents.size());

        int size = rawComponents.size();

        for (int i = 0; i < size; ++i) {

            Component2 component = rawComponents.get(i);
            if (component.status == ComponentStatus.HIDDEN){
                continue;
            }
            int viewType = ComponentHolderFactory.getViewType(component);
            if (viewType != 33) {

                ViewUtils.fillCellPhoneNum(context, component);
            } else {
                if (!ComponentInterceptors.acceptComponent(component)) {
                    continue;
                }
            }

            components.add(component);
            // Gets the raw index, not the result index, so it can look ahead past components this
            // loop skips.
            ViewUtils.addSpacing(context, i, rawComponents, components);
        }

        return components;
    }

    public static void registerItemSynthetic(ComponentEngine engine) {
        engine.addMerger(ComponentTag.ITEM, new ComponentMerger() {
            @Override
            public List<Component2> merge(List<Component2> rawComponents) {
                ItemSyntheticComponent synthetic = new ItemSyntheticComponent();
                // First pass collects the parts; if a tag repeats, the later component overwrites
                // the earlier one.
                for (Component2 component : rawComponents) {
                    switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                        case ITEM:
                            synthetic.itemComponent = (ItemComponent2) component;
                            break;
                        case ITEM_INFO:
                            synthetic.itemInfoComponent = (ItemInfoComponent) component;
                            break;
                        case ITEM_PAY:
                            synthetic.itemPayComponent = (ItemPayComponent) component;
                            break;
                    }
                }

                List<Component2> components = new ArrayList<Component2>(rawComponents.size());
                // Second pass keeps the order of the other components, e.g. [ITEM, ITEM_INFO, X,
                // ITEM_PAY] becomes [synthetic, X].
                for (Component2 component : rawComponents) {
                    switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                        case ITEM:
                            components.add(synthetic);
                            break;
                        case ITEM_INFO:
                        case ITEM_PAY:
                            break;
                        default:
                            components.add(component);
                            break;
                    }
                }

                return components;
            }
        });
    }
}
