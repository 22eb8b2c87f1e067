// Stand-in for the host analytics' page-load monitor factory: one do-nothing monitor per page.
package unnamed;

import android.app.Activity;

public class PageMonitorFactory {

    private static final PageMonitorFactory INSTANCE = new PageMonitorFactory();

    public static PageMonitorFactory getInstance() {
        return INSTANCE;
    }

    public PageMonitor create(Activity activity) {
        return new PageMonitor();
    }
}
