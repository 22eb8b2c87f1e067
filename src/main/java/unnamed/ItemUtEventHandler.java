/*
 * For event 6, records the "ut_src" param as the tracker source. It then dispatches an event id
 * built from the item tag and the order type, falling back to "item_itemNative" when OrderFacade
 * has no such event.
 */
package unnamed;

import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;

public class ItemUtEventHandler extends EventHandlerBase {
    public ItemUtEventHandler(OrderPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public EventResult routeEvent(int eventId, EventParam e) {
        if (eventId == 6) {
            ItemComponent itemComponent = (ItemComponent) e.component;

            StorageComponent storageComponent = e.storageComponent;
            HashMap<String, Object> params = e.params;

            if (params != null) {
                // The source is set on the shared tradeManagerLogger before the dispatch below
                // runs.
                if (params.containsKey("ut_src")) {
                    TradeTrackers.tradeManagerLogger.setSource((String) params.get("ut_src"));
                }
            }

            //dispatch
            BasicInfo basicInfo = new BasicInfo();
            String type = itemComponent.getTag();
            basicInfo.eventId = String.format("%s_%s", type, storageComponent.getOrderType());
            // For example, tag "item" and order type "7" give "item_7". If OrderFacade reports no
            // event under that id, the generic native item event is dispatched instead.
            if (!OrderFacade.getInstance().hasEvent(basicInfo.eventId)) {
                basicInfo.eventId = "item_itemNative";
            }
            orderPresenter.dispatchEventWithExtra(basicInfo, storageComponent, null, itemComponent.getIndex());
            return handledResult;
        } else {
            return unhandledResult;
        }
    }
}
