/*
 * Holds one item row of a package view, filled field by field by its callers. getOrderVoType
 * reports ITEM_INFO so list code can tell this row apart from other TMOrderVO kinds.
 */
package unnamed;

import com.taobao.order.component.Component;
import com.taobao.order.component.biz.ServiceInfoComponent;
import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

import java.util.List;

/** An item row of a package. */
public class ItemInfoVO extends TMOrderVO {
    public String title;
    public String itemPic;
    public String price;
    public String quantity;
    public String itemId;
    public String itemSku;
    public String refundDesc;
    public int itemIndex;
    public List<Component.LabelDesc> labelDescs;
    public List<ServiceInfoComponent.ServiceItem> mainExtServiceItems;
    public List<ServiceInfoComponent.ServiceItem> serviceItems;

    @Override
    public OrderVoType getOrderVoType() {
        return OrderVoType.ITEM_INFO;
    }
}
