// Stand-in for the host analytics' page-load monitor: the marks are accepted and dropped.
package unnamed;

public class PageMonitor {

    public void markCacheLoaded() {
    }

    public void markNetworkLoaded() {
    }

    public void markRenderFinished() {
    }
}
