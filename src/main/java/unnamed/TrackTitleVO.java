/*
 * Data for the tracking title row, typed LOGISTICS_TRACK_TITLE; of its fields, TrackTitleHolder
 * reads only complainUrl.
 */
package unnamed;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class TrackTitleVO extends TMOrderVO {

    public String subtitle;
    public String complainUrl;
    public boolean showComplain;
    public String complainStatus;
    public boolean enabled;

    public TrackTitleVO() {
        // enabled starts false; the other fields keep Java defaults.
        enabled = false;
    }

    @Override
    public OrderVoType getOrderVoType() {
        return OrderVoType.LOGISTICS_TRACK_TITLE;
    }
}
