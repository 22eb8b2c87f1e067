/*
 * Value object with no fields; it only reports the BUNDLE_DIVIDER type.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class BundleDividerVO extends TMOrderVO {

    @Override
    public OrderVoType getOrderVoType() {
        return OrderVoType.BUNDLE_DIVIDER;
    }
}
