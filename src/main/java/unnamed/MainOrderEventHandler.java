/*
 * For event 11, opens the logistics page from the view's host activity, passing the storage
 * component's main order id under "id"; other ids are unhandled.
 */
package unnamed;

import com.taobao.order.component.biz.StorageComponent;

import java.util.HashMap;

public class MainOrderEventHandler extends EventHandlerBase {

    public MainOrderEventHandler(OrderPresenter orderPresenter) {
        super(orderPresenter);
    }

    @Override
    public EventResult routeEvent(int eventId, EventParam e) {
        if (eventId == 11) {
            StorageComponent storageComponent = e.storageComponent;
            // A fresh map is built for each event.
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("id", storageComponent.getMainOrderId());
            JumpUtils
                    .openLogistics(orderPresenter.getView().getHostActivity(), params);

            return handledResult;
        } else {
            return unhandledResult;
        }

    }
}
