/*
 * Transit item entry that reports the TRANSIT_ITEM type and carries its step info, plus selection
 * and expansion flags that both start false.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.network.pojo.TMTransitStepInfo;
import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class TransitItemVO extends TMOrderVO{

    public boolean isSelected = false;
    public boolean isExpanded = false;
    public TMTransitStepInfo stepInfo;

    @Override
    public OrderVoType getOrderVoType() {
        return TMOrderVO.OrderVoType.TRANSIT_ITEM;
    }

}
