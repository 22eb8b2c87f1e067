// Stand-in for the host app's service locator; only the configuration service is offered.
package unnamed;

import com.tmall.wireless.common.core.ITMConfigurationManager;

public class AppServices {

    private static final AppServices INSTANCE = new AppServices();

    private final ITMConfigurationManager configuration = new ITMConfigurationManager() {
        @Override
        public String getTtid() {
            return "trade@android";
        }

        @Override
        public String getAppKey() {
            return "trade";
        }

        @Override
        public String getAppVersion() {
            return "1.0";
        }
    };

    public static AppServices getInstance() {
        return INSTANCE;
    }

    public ITMConfigurationManager getConfigurationManager() {
        return configuration;
    }
}
