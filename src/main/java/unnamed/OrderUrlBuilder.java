package unnamed;

import android.text.TextUtils;

import com.taobao.order.component.biz.StorageComponent;

import java.util.List;
import java.util.Map;

public class OrderUrlBuilder {
    /**
     * 根据事件库Action生成对应的URL
     */
    public static String buildUrl(String action, StorageComponent storageComponent, Map<String, String> params) {
        if (!TextUtils.isEmpty(action)) {
            if ("viewLogistic".equals(action)) {
                // String.format writes a missing orderId as the text "null".
                return String.format("tmall://page.tm/orderLogistics?id=%s", params.get("orderId"));
            } else if ("allOrder_native".equals(action)) {
                return "tmall://page.tm/orderList?orderType=4";
            } else if ("item_itemNative".equals(action)) {
                return String.format("tmall://page.tm/itemDetail?itemId=%s", params.get("itemId"));
            } else if ("item_orderNative".equals(action)) {
                // The archive flag comes from the storage component, so it must be non-null for
                // this action.
                return String.format("tmall://page.tm/orderDetail?tradeId=%s&archive=%s", params.get("orderId"), storageComponent.getArchive());
            } else if ("rateOrder".equals(action) || "tmallRateOrder".equals(action)) {
                // Every sub-order id is joined with commas, so ["11","12"] gives subId=11,12, and
                // an empty or missing list gives an empty subId.
                List<String> subOrderIds = storageComponent.getSubOrderIds();
                String subOrderId = "";
                if (subOrderIds != null && subOrderIds.size() > 0) {
                    subOrderId = TextUtils.join(",", subOrderIds);
                }
                return String.format("tmall://page.tm/funOrderComment?id=%s&subId=%s", params.get("orderId"), StringUtils.emptyIfNull(subOrderId));
            } else if ("appendRate".equals(action) || "tmallAppendRate".equals(action)) {
                List<String> subOrderIds = storageComponent.getSubOrderIds();
                // An explicit subOrderId param wins; otherwise the first stored sub-order id is
                // used, and otherwise subId is empty.
                String subOrderId = params.get("subOrderId");
                if (TextUtils.isEmpty(subOrderId)) {
                    if (subOrderIds != null && subOrderIds.size() > 0) {
                        subOrderId = subOrderIds.get(0);
                    }
                }
                return String.format("tmall://page.tm/appendOrderRate?id=%s&subId=%s", params.get("orderId"), StringUtils.emptyIfNull(subOrderId));
            }
        }

        return null;
    }
}
