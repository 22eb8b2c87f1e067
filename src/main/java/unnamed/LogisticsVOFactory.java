/*
 * Turns one logistics order into the flat, ordered list of view objects a page renders.
 * buildOrderVOs appends blocks in fixed order: courier card and divider when hasCourier, status
 * and divider, the service block when services exist, the track title when isShowLogisticTrack,
 * transit steps newest first or one invalid-transit placeholder, and package items when
 * showItemInfo is set and items exist. Each private helper appends one block, copying order fields
 * into fresh view objects and deriving prices and vote URLs on the way.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsOrder;
import com.tmall.wireless.orderlogistics.network.pojo.TMLogisticsServiceItem;
import com.tmall.wireless.orderlogistics.network.pojo.TMPackageItem;
import com.tmall.wireless.orderlogistics.vo.TMOrderVO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LogisticsVOFactory {
    private static final String TAG = LogisticsVOFactory.class.getSimpleName();

    public static List<TMOrderVO> buildOrderVOs(TMLogisticsOrder logisticsOrder, boolean showItemInfo) {
        // Stays null for a null order, so callers get null rather than an empty list.
        List<TMOrderVO> orderVOs = null;
        if (logisticsOrder != null) {
            orderVOs = new ArrayList<TMOrderVO>();
            if (logisticsOrder.hasCourier) {
                addCourierInfo(orderVOs, logisticsOrder);
            }
            addLogisticsStatus(orderVOs, logisticsOrder);

            if (logisticsOrder.logisticsServiceList != null
                    && logisticsOrder.logisticsServiceList.size() > 0) {
                addServiceInfo(orderVOs, logisticsOrder);
            }

            addTrackTitle(orderVOs, logisticsOrder);

            // An order with no transit entries still gets a placeholder row after the track title.
            if (logisticsOrder.transitList != null && logisticsOrder.transitList.size() > 0) {
                addTransitSteps(orderVOs, logisticsOrder);
            } else {
                TransitInvalidItemVO transitStepInvalidVO = new TransitInvalidItemVO();
                orderVOs.add(transitStepInvalidVO);
            }

            if (showItemInfo && logisticsOrder.packageItems != null
                    && logisticsOrder.packageItems.size() > 0) {
                addPackageItems(orderVOs, logisticsOrder);
            }
        }
        return orderVOs;
    }

    private static void addTrackTitle(List<TMOrderVO> orderVOs, TMLogisticsOrder logisticsOrder) {
        if (logisticsOrder.isShowLogisticTrack) {
            TrackTitleVO trackTitleVO = new TrackTitleVO();
            trackTitleVO.showComplain = shouldShowComplain(logisticsOrder);
            trackTitleVO.complainStatus = logisticsOrder.complainStatus;
            trackTitleVO.complainUrl = logisticsOrder.complainUrl;
            orderVOs.add(trackTitleVO);
        }
    }

    /**
     * Complaints are never shown when the config hides them or there is no complain URL; past
     * that, status "1" forces the entry and any other status defers to hasShowComplainEnter.
     */
    private static boolean shouldShowComplain(TMLogisticsOrder order) {
        if (OrderConfig2.isLogisticsComplainHidden() || TextUtils.isEmpty(order.complainUrl)) {
            return false;
        } else if ("1".equals(order.complainStatus)) {
            return true;
        } else {
            return order.hasShowComplainEnter;
        }
    }

    private static void addCourierInfo(List<TMOrderVO> orderVOs, TMLogisticsOrder logisticsOrder) {
        CourierVO courierVO = new CourierVO();
        fillCourierVO(courierVO, logisticsOrder);
        orderVOs.add(courierVO);
        orderVOs.add(new BundleDividerVO());
    }

    private static void addLogisticsStatus(List<TMOrderVO> orderVOs, TMLogisticsOrder logisticsOrder) {
        StatusVO logisticsStatusVO = new StatusVO();
        fillLogisticsStatusVO(logisticsStatusVO, logisticsOrder);
        orderVOs.add(logisticsStatusVO);
        orderVOs.add(new BundleDividerVO());
    }

    private static void addServiceInfo(List<TMOrderVO> orderVOs, TMLogisticsOrder logisticsOrder) {
        // Joins every service id, not just the priority one, into the URL parameter: ids A, B, C
        // give "A,B,C" once the trailing comma is cut.
        String serviceIds = "";
        for (TMLogisticsServiceItem serviceItem : logisticsOrder.logisticsServiceList) {
            serviceIds += (serviceItem.serviceId + ",");
        }
        if (serviceIds.endsWith(",")) {
            serviceIds = serviceIds.substring(0, serviceIds.length() - 1);
        }
        // Only the first item whose serviceId equals prorityServiceId produces a view object; if
        // none matches, just the divider is added.
        for (TMLogisticsServiceItem serviceItem : logisticsOrder.logisticsServiceList) {
            if (!serviceItem.serviceId.equals(logisticsOrder.prorityServiceId)) {
                continue;
            }
            if (serviceItem.serviceSource == TMLogisticsServiceItem.ServiceSource.FROM_CAINIAO_ALLIANCE) {
                // An empty or literal "null" text leaves the method early, so neither a service
                // view object nor the trailing divider is added; the dateStr check in the other
                // branch works the same way.
                if (TextUtils.isEmpty(serviceItem.serviceShow) || "null".equalsIgnoreCase(serviceItem.serviceShow)) {
                    return;
                }
                BirdServiceVO secondDayArrivalVO = new BirdServiceVO();
                secondDayArrivalVO.text = serviceItem.serviceShow;
                secondDayArrivalVO.logoUrl = serviceItem.serviceLogo;
                secondDayArrivalVO.serviceUrl = buildServiceUrl(serviceIds);
                orderVOs.add(secondDayArrivalVO);
            } else {
                if (TextUtils.isEmpty(serviceItem.dateStr) || "null".equalsIgnoreCase(serviceItem.dateStr)) {
                    return;
                }
                ServiceVO secondDayArrivalVO = new ServiceVO();
                secondDayArrivalVO.date = serviceItem.dateStr;
                secondDayArrivalVO.note = serviceItem.serviceName;
                secondDayArrivalVO.location = serviceItem.serviceShow;
                secondDayArrivalVO.time = serviceItem.arriveExpect;
                orderVOs.add(secondDayArrivalVO);
            }
            break;
        }
        orderVOs.add(new BundleDividerVO());
    }

    @NonNull
    private static String buildServiceUrl(String serviceIds) {
        // String.replace swaps every ${serviceIds} placeholder, so a pattern ending
        // "ids=${serviceIds}" with ids "A,B" ends "ids=A,B". A pattern that is empty or lacks the
        // placeholder is returned as is.
        String serviceUrlPattern = OrderConfig2.getCainiaoServiceUrl();
        if (!TextUtils.isEmpty(serviceUrlPattern)
                && serviceUrlPattern.contains("${serviceIds}")) {
            return serviceUrlPattern.replace("${serviceIds}", serviceIds);
        } else {
            return serviceUrlPattern;
        }
    }

    private static void addTransitSteps(List<TMOrderVO> orderVOs, TMLogisticsOrder logisticsOrder) {
        // Walks the list from the end, so the last entry is shown first and flagged isSelected, and
        // index 0 is shown last. A single entry gets both flags.
        for (int i = logisticsOrder.transitList.size() - 1; i >= 0; i--) {
            TransitItemVO transitStepVO = new TransitItemVO();
            transitStepVO.isSelected = (i == logisticsOrder.transitList.size() - 1);
            transitStepVO.isExpanded = (i == 0);
            transitStepVO.stepInfo = logisticsOrder.transitList.get(i);
            orderVOs.add(transitStepVO);
        }
    }

    private static void addPackageItems(List<TMOrderVO> orderVOs, TMLogisticsOrder logisticsOrder) {
        // The block reads bundle divider, bundle header, then a line divider before each item, so
        // two items give divider, header, line, item, line, item.
        orderVOs.add(new BundleDividerVO());

        ItemsBundleVO itemsBundleVO = new ItemsBundleVO();
        orderVOs.add(itemsBundleVO);
        for (TMPackageItem packageItem : logisticsOrder.packageItems) {
            ItemInfoVO itemInfoBean = new ItemInfoVO();
            fillItemInfoVO(itemInfoBean, packageItem);
            orderVOs.add(new LineDividerVO());
            orderVOs.add(itemInfoBean);
        }
    }

    private static void fillCourierVO(CourierVO courierVO, TMLogisticsOrder logisticsOrder) {
        courierVO.courierName = logisticsOrder.courierName;
        courierVO.courierPhone = logisticsOrder.courierPhone;
        courierVO.mailNo = logisticsOrder.mailNo;
        courierVO.courierSiteName = logisticsOrder.courierSiteName;
        courierVO.orderCode = logisticsOrder.orderCode;
        courierVO.portraitImageUrl = logisticsOrder.courierPhotoURL;
        // The three URLs come from courierVoteURL and differ only in the pagein value: 0 for the
        // portrait tap, 1 for voting up and 2 for voting down.
        courierVO.portraitClickUrl = getPluginZeroVoteUrl(logisticsOrder);
        courierVO.voteUpUrl = getPluginOneVoteUrl(logisticsOrder);
        courierVO.voteDownUrl = getPluginTwoVoteUrl(logisticsOrder);
        courierVO.hasVoted = logisticsOrder.courierVoteExist;
        courierVO.voteType = logisticsOrder.courierVoteExistType;

        // The line one, two and three key/value pairs from the order supply the name, mail number
        // title and phone rows.
        courierVO.nameTitle = logisticsOrder.lineOneKey;
        courierVO.name = logisticsOrder.lineOneValue;
        courierVO.mailNoTitle = logisticsOrder.lineTwoKey;
        courierVO.phoneTitle = logisticsOrder.lineThreeKey;
        courierVO.phone = logisticsOrder.lineThreeValue;
        courierVO.showMailNo = logisticsOrder.bShowLineTwo;
    }

    private static void fillLogisticsStatusVO(StatusVO logisticsStatusVO,
            TMLogisticsOrder logisticsOrder) {
        logisticsStatusVO.statusText2 = logisticsOrder.logisticStatusDesc;
        logisticsStatusVO.partnerName = logisticsOrder.partnerName;
        logisticsStatusVO.mailNo = logisticsOrder.mailNo;
        logisticsStatusVO.rateUrl = logisticsOrder.courierVoteURL;
        logisticsStatusVO.packageItems = logisticsOrder.packageItems;
    }

    private static void fillItemInfoVO(ItemInfoVO itemInfoBean, TMPackageItem packageItem) {
        itemInfoBean.title = packageItem.title;
        itemInfoBean.itemPic = packageItem.itemPic;
        itemInfoBean.price = formatPrice(packageItem.price);
        itemInfoBean.quantity = packageItem.quantity;
        itemInfoBean.itemId = packageItem.itemId;
        itemInfoBean.itemSku = packageItem.itemSku;
    }

    private static String formatPrice(String price) {
        String ret = "\uffe5" + price;
        try {
            // The price is read as a count of hundredths: "1999" becomes 19.99 and "5" becomes
            // 0.05, always with two decimals. A null price makes parseFloat throw
            // NullPointerException, caught below, which leaves the prefix followed by "null".
            float p = Float.parseFloat(price) / 100f;
            DecimalFormat df = new DecimalFormat("0.00");
            ret = "\uffe5" + df.format(p);
        } catch (NumberFormatException | NullPointerException e) {
            AnalyticsTracker.log("trademanager", TAG, "Parse price error", e);
        }
        return ret;
    }

    private static String getPluginZeroVoteUrl(TMLogisticsOrder logisticsOrder) {
        return buildVoteUrl(logisticsOrder, "0");
    }

    private static String getPluginOneVoteUrl(TMLogisticsOrder logisticsOrder) {
        return buildVoteUrl(logisticsOrder, "1");
    }

    private static String getPluginTwoVoteUrl(TMLogisticsOrder logisticsOrder) {
        return buildVoteUrl(logisticsOrder, "2");
    }

    /**
     * Rebuilds the query with the pagein parameter replaced: "h?a=1&pagein=9" with plugin "2"
     * gives "h?a=1&pagein=2". Any piece containing pagein is replaced and the others are copied in
     * order; a URL without pagein gets none added. A URL with no query part fails on set1[1] and
     * yields an empty string, as an empty courierVoteURL does.
     */
    private static String buildVoteUrl(TMLogisticsOrder logisticsOrder, String plugin) {
        if (TextUtils.isEmpty(logisticsOrder.courierVoteURL)) {
            return "";
        }
        String baseURL = logisticsOrder.courierVoteURL;
        String result = "";
        try {
            String[] set1 = baseURL.split("[?]");
            result = result + set1[0] + "?";
            String[] set2 = set1[1].split("&");
            for (String piece : set2) {
                if (piece.contains("pagein")) {
                    result = result + "pagein=" + plugin + "&";
                } else {
                    result += piece + "&";
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            AnalyticsTracker.log("trademanager", TAG, "getPingjiaURL error", e);
            return "";
        }
        // remove last '&'
        return result.substring(0, result.length() - 1);
    }
}
