package unnamed;

/**
 * For track user action, like page view, button click, etc.
 */
public interface ClickTracker extends BaseFactory {

    /**
     * Track action by specific key, like page view, button click, etc
     *
     * @param key   action key
     * @param order order json
     */
    void trackClick(final String key, final String order);

    /**
     * Track event by specific key, with optional params.
     *
     * @param key    event key
     * @param params optional params
     */
    void trackEvent(final String key, final String... params);

    /**
     * Track custom log
     *
     * @param key    custom key
     * @param params optional params
     */
    void trackCustom(final String key, final String... params);
}
