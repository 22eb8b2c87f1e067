/*
 * Maps an order view object's type to the ViewHolder that renders it. getTypeIndex exposes the
 * type's index number, and createView builds the matching holder for the same type with the given
 * context and parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

public class OrderItemViewFactory {
    /**
     * Throws if vo or its type is null.
     */
    public static int getTypeIndex(TMOrderVO vo) {
        return vo.getOrderVoType().index;
    }

    /**
     * Each call creates a new holder. Types not listed fall to default and return null, so callers
     * must handle null; a null type makes the switch throw NullPointerException.
     */
    public static OrderViewHolder createView(TMOrderVO vo, Context context, ViewGroup parent) {
        OrderViewHolder view = null;
        switch (vo.getOrderVoType()) {
        case ITEM_INFO:
            view = new OrderItemInfoViewHolder(context, parent);
            break;
        case BUNDLE_DIVIDER:
            view = new OrderContainerViewHolder(context, parent);
            break;
        case LINE_DIVIDER:
            view = new ContainerHolder(context, parent);
            break;
        case LOGISTICS_STATUS:
            view = new StatusHolder(context, parent);
            break;
        case TRANSIT_ITEM:
            view = new TransitItemHolder(context, parent);
            break;
        case ITEMS_BUNDLE:
            view = new ItemsBundleHolder(context, parent);
            break;
        case TRANSIT_ITEM_INVALID:
            view = new InvalidTransitItemHolder(context, parent);
            break;
        case LOGISTICS_SERVICE:
            view = new ArrivalHolder(context, parent);
            break;
        case LOGISTICS_COURIER:
            view = new CourierHolder(context, parent);
            break;
        case LOGISTICS_TRACK_TITLE:
            view = new TrackTitleHolder(context, parent);
            break;
        case LOGISTICS_BIRD_SERVICE:
            view = new BirdServiceHolder(context, parent);
            break;
        default:
            break;
        }
        return view;
    }
}
