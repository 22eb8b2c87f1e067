/*
 * Marks a transit item entry as invalid by reporting the TRANSIT_ITEM_INVALID type.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class TransitInvalidItemVO extends TMOrderVO{

    @Override
    public OrderVoType getOrderVoType() {
        return TMOrderVO.OrderVoType.TRANSIT_ITEM_INVALID;
    }

}
