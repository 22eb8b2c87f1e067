/*
 * Handles the item jump event by forwarding the event's basic info and storage component to the
 * presenter, along with the tapped item's index.
 */
package unnamed;

import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.Map;

/**
 * 商品跳转
 */
public class ItemIndexEventHandler extends EventHandlerBase {
    public ItemIndexEventHandler(OrderPresenter presenter) {
        super(presenter);
    }

    /**
     * Claims only event 8 with a non-null param; every other event falls through to unhandledResult.
     */
    @Override
    public EventResult routeEvent(int eventId, EventParam eventParam) {
        if (eventId == 8 && eventParam != null) {
            BasicInfo basicInfo = eventParam.basicInfo;
            StorageComponent storageComponent = eventParam.storageComponent;
            // -1 is sent when params are missing or "itemIndex" is not an Integer; for example, a
            // String "2" or a Long still yields -1.
            int index = -1;
            Map<String, Object> params = eventParam.params;
            if (params != null && params.get("itemIndex") instanceof Integer) {
                index = (int) params.get("itemIndex");
            }
            orderPresenter.dispatchEventWithExtra(basicInfo, storageComponent, null, index);
            return handledResult;
        }
        return unhandledResult;
    }
}
