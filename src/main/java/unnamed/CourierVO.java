/*
 * Holds the display data of a courier row as plain public fields. getOrderVoType returns
 * LOGISTICS_COURIER for every instance.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

/** The courier row: three labelled lines, the portrait and the up/down vote links. */
public class CourierVO extends TMOrderVO {
    public String nameTitle;
    public String name;
    public boolean showMailNo;
    public String mailNoTitle;
    public String mailNo;
    public String phoneTitle;
    public String phone;
    public String portraitClickUrl;
    public String portraitImageUrl;
    public boolean hasVoted;
    /** 1 up, 2 down. */
    public int voteType;
    public String voteUpUrl;
    public String voteDownUrl;
    public String courierName;
    public String courierPhone;
    public String courierSiteName;
    public String orderCode;

    @Override
    public OrderVoType getOrderVoType() {
        return OrderVoType.LOGISTICS_COURIER;
    }
}
