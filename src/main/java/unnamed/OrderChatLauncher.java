/*
 * Opens a chat session with the order's seller, passing the seller nick as "username" together
 * with the main order id and order status.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.order.component.biz.StorageComponent;

import java.util.HashMap;

public class OrderChatLauncher {

    public static void openChat(Context context, StorageComponent storageComponent) {
        String sellerNick = storageComponent.getSellerNick();
        String mainOrderId = storageComponent.getMainOrderId();
        String orderStatus = storageComponent.getOrderStatus();
        // Only the seller nick is required; the order id and status go into the map even when null
        // or empty.
        if (!TextUtils.isEmpty(sellerNick)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", sellerNick);
            map.put("orderId", mainOrderId);
            map.put("orderStatus", orderStatus);
            JumpUtils.openWxSession(context, map);
        }
    }
}
