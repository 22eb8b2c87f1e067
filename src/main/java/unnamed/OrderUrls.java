/*
 * Looks up order-related URLs in ConfigCenter's "app_config_data" config, from its "order" and
 * "tmall_buy" sections. Each method returns null when the section or the entry is absent.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 主要用于处理与下单关联在一起的操作跳转链接
 */
public class OrderUrls {

    /**
     * 构建支付回调的url
     *
     * @param bizOrderIds 需要支付的订单id，以分号分隔
     * @return url或者null
     */
    static String buildPayCallbackUrl(String bizOrderIds) {
        // For example, a pay_callback_url of "X" with ids "1;2" gives "X1,2". The result is null
        // when the config section is missing, the ids are empty or the base URL is empty.
        JSONObject orderConfig = (JSONObject) ConfigCenter.getConfig("app_config_data", "order", null);
        if (null != orderConfig && !TextUtils.isEmpty(bizOrderIds)) {
            String backURL = orderConfig.optString("pay_callback_url");
            if (!TextUtils.isEmpty(backURL)) {
                return backURL + bizOrderIds.replace(";", ",");
            }
        }
        return null;
    }

    /**
     * 支付异常时的跳转地址
     *
     * @return url或者null
     */
    public static String getPayErrorUrl() {
        JSONObject orderConfig = (JSONObject) ConfigCenter.getConfig("app_config_data", "order", null);
        // has() is checked rather than the optString result, so a key that is present with an
        // empty value returns "" instead of null.
        if (null != orderConfig && orderConfig.has("pay_buy_error_url")) {
            return orderConfig.optString("pay_buy_error_url");
        }
        return null;
    }

    /**
     * 购买的降级H5
     *
     * @return url或者null
     */
    public static String getBuyDegradeUrl() {
        // Unlike the two methods above, this reads the "tmall_buy" section, not "order".
        JSONObject orderConfig = (JSONObject) ConfigCenter.getConfig("app_config_data", "tmall_buy", null);
        if (null != orderConfig && orderConfig.has("buy_degrade_url")) {
            return orderConfig.optString("buy_degrade_url");
        }
        return null;
    }
}
