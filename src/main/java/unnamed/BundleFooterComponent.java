/*
 * Synthetic cart row that pairs a shop component, whose footer it exposes through footerData, with
 * a promotion component; it is visible when the promotion is set or when the shop carries a
 * footer.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

/**
 * footer of a shop or bundle
 */
public class BundleFooterComponent extends BaseComponent2 {

    public ShopComponent footerInfo;

    public PromotionComponent bundleInfo;

    public FooterComponent footerData() {
        return footerInfo != null ? footerInfo.getFooter() : null;
    }

    @Override
    public boolean isVisible() {
        return bundleInfo != null || (footerInfo != null && footerInfo.getFooter() != null);
    }

    @Override
    public String toString() {
        return "BundleFooter";
    }

}
