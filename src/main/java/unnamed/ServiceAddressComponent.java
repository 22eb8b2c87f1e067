/*
 * Extends the common address component with header text, station name, links and a recommend flag
 * for the service row. It also builds the URLs for the service and store pages. Unlike the parent,
 * its station and detail checks tolerate a null addressInfo.
 */
package unnamed;

import android.text.TextUtils;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.v2.base.component.ComponentType;

public class ServiceAddressComponent extends CommonAddressComponent {

    public String title;
    public String stationName;

    /**
     * When true, the row shows the recommendation view instead of the address.
     */
    public boolean showRecommend = false;

    public String subtitle;
    public String linkUrl;
    public String tipUrl;

    public ServiceAddressComponent(AddressInfo addressInfo) {
        super(addressInfo);
    }

    @Override
    public ComponentType getComponentType() {
        return ComponentType.SERVICE_ADDR;
    }

    public boolean isStation() {
        return addressInfo == null ? false : addressInfo.isStation();
    }

    /**
     * True when any of the six contact or address fields is non-empty; the row hides its address
     * block otherwise.
     */
    public boolean hasDetail() {
        return addressInfo != null && (!TextUtils.isEmpty(addressInfo.fullName)
                || !TextUtils.isEmpty(addressInfo.mobile)
                || !TextUtils.isEmpty(addressInfo.province)
                || !TextUtils.isEmpty(addressInfo.city)
                || !TextUtils.isEmpty(addressInfo.area)
                || !TextUtils.isEmpty(addressInfo.addressDetail));
    }

    /**
     * The fixed agencyType and appName pairs always come first after the question mark, and an
     * empty sellerId or source is skipped. Example: sellerId 5, no source and a non-station
     * address with deliverId 7 append &sellerId=5&addressId=7; a station address would append
     * &lgBuyAddId=7 instead. The selected component's addressInfo must be non-null.
     */
    public static String buildServiceUrl(String url, String sellerId, String source, CommonAddressComponent selectedAddrComponent) {
        StringBuilder urlBuilder = new StringBuilder(url);
        urlBuilder.append("?");
        urlBuilder.append("agencyType=1&appName=tmall");

        if (!TextUtils.isEmpty(sellerId)) {
            urlBuilder.append("&sellerId=").append(sellerId);
        }

        if (!TextUtils.isEmpty(source)) {
            urlBuilder.append("&source=").append(source);
        }

        if (selectedAddrComponent != null) {
            long deliveryId = selectedAddrComponent.addressInfo.deliverId;

            if (selectedAddrComponent.addressInfo.isStation()) {
                urlBuilder.append("&lgBuyAddId=").append(deliveryId);
            } else {
                urlBuilder.append("&addressId=").append(deliveryId);
            }
        }
        return urlBuilder.toString();
    }

    public static String buildStoreUrl(String siteUrl, String storeId, String recName, String recTel) {
        StringBuilder urlBuilder = new StringBuilder(siteUrl);
        // Pairs start with an ampersand, so siteUrl is expected to already carry a query. Only the
        // recipient values are escaped; storeId goes in as given.
        urlBuilder.append("&_input_charset=utf-8");

        if (!TextUtils.isEmpty(storeId)) {
            urlBuilder.append("&storeId=").append(storeId);
        }

        if (!TextUtils.isEmpty(recName)) {
            urlBuilder.append("&recName=").append(escapeQuery(recName));
        }

        if (!TextUtils.isEmpty(recTel)) {
            urlBuilder.append("&recTel=").append(escapeQuery(recTel));
        }
        return urlBuilder.toString();
    }

    /** Escapes only the characters that would break the query; other text is kept as it is. */
    private static String escapeQuery(String value) {
        // The percent sign is replaced first so escapes added later are not escaped again; for
        // example, a b&c becomes a%20b%26c.
        return value.replace("%", "%25").replace("&", "%26").replace("=", "%3D").replace("#", "%23").replace("+", "%2B").replace(" ", "%20");
    }
}
