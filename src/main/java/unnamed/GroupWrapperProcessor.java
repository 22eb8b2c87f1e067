/*
 * Split-join rule that replaces each GROUP-tagged component with one GroupWrapperComponent
 * carrying the group. The first pass stores the last GROUP component found; the second copies the
 * list in order, putting the same wrapper in place of every GROUP entry. For [group g, item a,
 * item b] the result is [wrapper of g, a, b], the same length as the input. A GROUP-tagged entry
 * must be a GroupComponent for the cast to succeed.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;

import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.List;

public class GroupWrapperProcessor implements SplitJoinRule {

    private static final GroupWrapperProcessor INSTANCE = new GroupWrapperProcessor();

    private GroupWrapperProcessor() {
    }

    public static GroupWrapperProcessor getInstance() {
        return INSTANCE;
    }

    @Override
    public List<CartComponent> execute(List<CartComponent> groups) {
        GroupWrapperComponent groupWrapperComponent = new GroupWrapperComponent();
        for (CartComponent component : groups) {
            switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                case GROUP:
                    groupWrapperComponent.groupInfo = (GroupComponent) component;
                    break;
            }
        }
        List<CartComponent> result = new ArrayList<>(groups.size());
        for (CartComponent component : groups) {
            switch (ComponentTag.getComponentTagByDesc(component.getTag())) {
                case GROUP:
                    result.add(groupWrapperComponent);
                    break;
                default:
                    result.add(component);
                    break;
            }
        }
        return result;
    }
}
