/*
 * Supplies action text values: the title comes from AppEnv, the subtitle is the order app name and
 * the button text is the order app version, while the icon id is always -1. The annotation
 * registers it for static injection against OrderLogger.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(c = InjectType.STATIC, d = OrderLogger.class)
public class TradeDefaultConfig implements ActionTextProvider {

    @Override
    public String getTitle(Context context) {
        return AppEnv.getTitle();
    }

    @Override
    public String getSubtitle(Context context) {
        return OrderConfig2.getOrderAppName();
    }

    @Override
    public String getButtonText(Context context) {
        return OrderConfig2.getOrderAppVersion();
    }

    @Override
    public int getIconResId(Context context) {
        return -1;
    }
}
