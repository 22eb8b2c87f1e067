/*
 * Value object with no fields; it only reports the ITEMS_BUNDLE type.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class ItemsBundleVO extends TMOrderVO {

    @Override
    public OrderVoType getOrderVoType() {
        return OrderVoType.ITEMS_BUNDLE;
    }
}
