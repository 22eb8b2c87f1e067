// Stands in for the host app's H5 URL interceptor: a link that is a native page of this module
// opens that page; any other link stays in the web view.
package unnamed;

import android.content.Intent;
import android.content.Context;

import com.tmall.wireless.host.HostPageActivity;

public class H5InterceptHelper {
    private H5InterceptHelper() {
    }

    public static Intent buildIntent(Context context, String url) {
        return IntentUtils.createIntent(context, url, null);
    }

    public static boolean intercept(Intent intent, String pageName) {
        if (intent == null || intent.getComponent() == null
                || HostPageActivity.class.getName().equals(intent.getComponent().getClassName())) {
            return false;
        }
        AppContextHolder.getAppContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
