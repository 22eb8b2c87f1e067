/*
 * Parses site settings and store pickup details from JSON strings, and serialises the detail back.
 * Parsing does not throw: empty input leaves every field null or false, and malformed JSON is
 * logged and leaves them the same.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteInfo {

    public String title;
    public String url;
    public String type;
    public boolean disabled;
    public String tipsUrl;

    public SiteInfo(String siteStr) {
        if (!TextUtils.isEmpty(siteStr)) {
            try {
                JSONObject jSite = new JSONObject(siteStr);
                // optString gives an empty string, not null, for a missing key, so a field is null
                // only when parsing did not run.
                title = jSite.optString("title");
                url = jSite.optString("url");
                type = jSite.optString("type");
                // The JSON key is disable, not disabled; a missing key gives false.
                disabled = jSite.optBoolean("disable");
                tipsUrl = jSite.optString("tipsUrl");
            } catch (JSONException e) {
                AddressLog.logError(SiteInfo.class.getSimpleName(), Log.getStackTraceString(e));
            }
        }
    }

    public static class SiteDetail {
        public String recUserName;
        public String recCellPhone;
        public String storeId;
        public String storeName;
        public String storeAddress;
        public String storePhone;
        public String origin;

        public SiteDetail(String siteDetailStr) {
            if (!TextUtils.isEmpty(siteDetailStr)) {
                try {
                    JSONObject jSiteDetail = new JSONObject(siteDetailStr);
                    recUserName = jSiteDetail.optString("recUserName");
                    recCellPhone = jSiteDetail.optString("recCellPhone");
                    storeId = jSiteDetail.optString("storeId");
                    storeName = jSiteDetail.optString("storeName");
                    storeAddress = jSiteDetail.optString("storeAddress");
                    storePhone = jSiteDetail.optString("storePhone");
                    origin = jSiteDetail.optString("origin");
                } catch (JSONException e) {
                    AddressLog.logError(SiteDetail.class.getSimpleName(), Log.getStackTraceString(e));
                }
            }
        }

        /**
         * Empty detail whose fields are filled in code.
         */
        public SiteDetail() {

        }

        public String toJsonString() {
            JSONObject jRet = toJson();
            // Falls back to an empty string when toJson returned null.
            return jRet == null ? "" : jRet.toString();
        }

        public JSONObject toJson() {
            JSONObject jRet = null;
            try {
                jRet = new JSONObject();
                // Null fields are left out of the object, since put with a null value removes the
                // key.
                jRet.put("recUserName", recUserName);
                jRet.put("recCellPhone", recCellPhone);
                jRet.put("storeId", storeId);
                jRet.put("storeName", storeName);
                jRet.put("storeAddress", storeAddress);
                jRet.put("storePhone", storePhone);
                jRet.put("origin", origin);
            } catch (JSONException e) {
                AddressLog.logError(SiteDetail.class.getSimpleName(), Log.getStackTraceString(e));
                jRet = null;
            }
            return jRet;
        }
    }

}
