/*
 * Supplies service-site address components. The constructor parses a JSON array of site objects
 * into SiteInfo entries. provide then builds one ServiceAddressComponent per site, filling the
 * receiver, phone, store id and address from the site detail looked up by token and site type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.v2.select.Param;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SiteAddressProvider implements ComponentProvider {

    private static final String TAG = SiteAddressProvider.class.getSimpleName();

    /**
     * Static and shared by all instances. cacheSiteDetail clears it before each put, so it holds
     * at most one entry, keyed as token_serviceType.
     */
    public static Map<String, String> siteDetails = new HashMap<>();

    private String token;

    private Context context;

    private List<SiteInfo> sites;

    private List<BaseComponent> components;

    private SharedPreferences preferences;

    public SiteAddressProvider(String token, String sitesJson, Context context) {
        this.token = token;
        this.context = context;

        // parse sites
        if (!TextUtils.isEmpty(sitesJson)) {
            try {
                JSONArray jSites = new JSONArray(sitesJson);

                // An empty array leaves sites null, as a parse error does, and provide then
                // returns null.
                if (jSites.length() > 0) {
                    sites = new ArrayList<>();

                    for (int i = 0; i < jSites.length(); i++) {
                        // A non-object element throws a ClassCastException, which is logged below,
                        // and the sites parsed before it stay in the list.
                        JSONObject o = (JSONObject) jSites.get(i);
                        sites.add(new SiteInfo(o.toString()));
                    }
                }
            } catch (Exception e) {
                AnalyticsTracker.error("purchase", TAG, "parse site json error", e);
            }
        }

        preferences = context.getSharedPreferences("com.tmall.wireless_preference",
                Context.MODE_PRIVATE);

    }

    @Override
    public List<BaseComponent> provide() {
        if (sites != null && sites.size() > 0) {
            // A new list is built on every call and replaces the one from the previous call.
            components = new ArrayList<>();

            for (int i = 0; i < sites.size(); i++) {
                SiteInfo site = sites.get(i);
                AddressInfo addressInfo = new AddressInfo();
                SiteInfo.SiteDetail siteDetail = Param.getSiteDetail(context, token, site.type);

                // Without a site detail the AddressInfo keeps its defaults, but the component is
                // still added.
                if (siteDetail != null) {
                    addressInfo.fullName = siteDetail.recUserName;
                    addressInfo.mobile = siteDetail.recCellPhone;

                    try {
                        // A non-numeric or null store id is logged and falls back to -1.
                        addressInfo.deliverId = Long.parseLong(siteDetail.storeId);
                    } catch (Exception e) {
                        AnalyticsTracker.error("purchase", TAG, "parse deliver id error", e);
                        addressInfo.deliverId = -1L;
                    }

                    addressInfo.addressDetail = StringUtils.emptyIfNull(siteDetail.storeAddress);
                }

                ServiceAddressComponent sac = new ServiceAddressComponent(addressInfo);
                sac.title = site.title;
                sac.stationName = site.url;
                sac.linkUrl = site.tipsUrl;
                sac.subtitle = site.type;

                components.add(sac);
            }
        }

        return components;
    }

    public void cacheSiteDetail(String serviceType, String result) {
        siteDetails.clear();
        siteDetails.put(token + "_" + serviceType, result);
    }
}
