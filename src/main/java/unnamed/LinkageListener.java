/*
 * One-method callback that receives a LinkageNotification pairing an action with its component.
 */
package unnamed;

public interface LinkageListener {
    void respondToLinkage(LinkageNotification notification);
}
