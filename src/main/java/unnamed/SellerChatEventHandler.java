package unnamed;

import android.text.TextUtils;

public class SellerChatEventHandler extends EventHandlerBase {
    private String spmUrl;
    public SellerChatEventHandler(OrderPresenter presenter, String spmUrl) {
        super(presenter);
        this.spmUrl = spmUrl;
    }

    @Override
    public EventResult routeEvent(int eventId, EventParam eventParam) {
        // Event 9 needs a storage component. It still returns handledResult when the seller id is empty
        // and no shop is opened.
        if (eventId == 9 && eventParam != null && eventParam.storageComponent != null) {
            String sellerId = eventParam.storageComponent.getSellerId();
            if (!TextUtils.isEmpty(sellerId)) {
                JumpUtils.openShop(orderPresenter.getView().getHostActivity(), sellerId, -1, spmUrl);
            }

            return handledResult;
        }
        return unhandledResult;
    }
}
