/*
 * For event 6, builds an event id from the item component's tag and the storage component's item
 * type at that item's index. The presenter then dispatches it with the item's index as the line.
 */
package unnamed;

import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

public class ItemActionEventHandler extends EventHandlerBase {

    public ItemActionEventHandler(OrderPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public EventResult routeEvent(int eventId, EventParam e) {
        EventResult result = unhandledResult;
        if (eventId == 6) {
            ItemComponent itemComponent = (ItemComponent) e.component;
            StorageComponent storageComponent = e.storageComponent;

            BasicInfo basicInfo = new BasicInfo();
            try {
                String type = itemComponent.getTag();
                // For example, tag "item" with item type "virtual" at the item's index gives
                // "item_virtual".
                basicInfo.eventId = String.format("%s_%s", type, storageComponent.getItemTypes().get
                        (itemComponent.getIndex()));
                orderPresenter.dispatchEventWithExtra(basicInfo, storageComponent, null, itemComponent.getIndex());
                result = handledResult;
            } catch (Exception ex) {

            }
        }
        return result;
    }

}
