/*
 * Carries the text, logo URL and detail URL that BirdServiceHolder shows, typed
 * LOGISTICS_BIRD_SERVICE.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class BirdServiceVO extends TMOrderVO {

    public String serviceUrl;
    public String logoUrl;
    public String text;

    @Override
    public OrderVoType getOrderVoType() {
        return OrderVoType.LOGISTICS_BIRD_SERVICE;
    }
}
