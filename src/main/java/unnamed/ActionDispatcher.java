package unnamed;

/**
 * The dispatcher to dispatch action and link
 */
public interface ActionDispatcher extends BaseFactory {

    /**
     * Dispatch an action
     *
     * @param actionType action type
     * @param params     action params
     */
    void dispatchAction(final String actionType, final String params, final String order);

    /**
     * Dispatch a link url
     *
     * @param externalAction external action
     * @param url            link url
     */
    void dispatchLink(final String externalAction, final String url, final String order);
}
