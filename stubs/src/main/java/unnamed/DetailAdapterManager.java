// Stand-in for the item-detail SDK's registry of host hooks (app, activity, navigation, share).
package unnamed;

import com.alibaba.taodetail.base.adapter.core.IAppAdapter;
import com.alibaba.taodetail.base.adapter.core.INavAdapter;
import com.alibaba.taodetail.base.adapter.core.IShareAdapter;

public class DetailAdapterManager {
    private static boolean initialized;
    private static IAppAdapter appAdapter;
    private static Object activityAdapter;
    private static INavAdapter navAdapter;
    private static IShareAdapter shareAdapter;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static IAppAdapter getAppAdapter() {
        return appAdapter;
    }

    public static void setAppAdapter(IAppAdapter adapter) {
        appAdapter = adapter;
    }

    public static void setActivityAdapter(Object adapter) {
        activityAdapter = adapter;
    }

    public static void setNavAdapter(INavAdapter adapter) {
        navAdapter = adapter;
    }

    public static void setShareAdapter(IShareAdapter adapter) {
        shareAdapter = adapter;
    }
}
