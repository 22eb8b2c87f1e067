/*
 * Holds the date, time and optional location that ArrivalHolder formats into its notice, typed
 * LOGISTICS_SERVICE.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class ServiceVO extends TMOrderVO {

    public String date;
    public String time;
    public String location;
    public String note;

    @Override
    public OrderVoType getOrderVoType() {
        return OrderVoType.LOGISTICS_SERVICE;
    }
}
