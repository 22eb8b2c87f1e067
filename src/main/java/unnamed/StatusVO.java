/*
 * Carries the status text, carrier, mail number, rate URL and package item list that StatusHolder
 * shows, typed LOGISTICS_STATUS.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.network.pojo.TMPackageItem;
import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

import java.util.List;

public class StatusVO extends TMOrderVO {

    public boolean readOnly;
    public String partnerName;
    public String mailNo;

    /**
     * StatusHolder writes a default string here when it is empty.
     */
    public String statusText2;
    public String statusTime;
    public String rateUrl;

    public List<TMPackageItem> packageItems;

    public StatusVO() {
        readOnly = false;
    }

    @Override
    public OrderVoType getOrderVoType() {
        return OrderVoType.LOGISTICS_STATUS;
    }
}
