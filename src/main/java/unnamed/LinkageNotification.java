/*
 * Pairs a LinkageAction with the Component2 it concerns, in final fields set once, for delivery to
 * LinkageListener.respondToLinkage.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;

public class LinkageNotification {
    public final LinkageAction action;
    public final Component2 component;

    public LinkageNotification(LinkageAction action, Component2 component) {
        this.action = action;
        this.component = component;
    }
}
