package unnamed;

/**
 * What a subscriber did with an event. Null and UNHANDLED hand the event on to the next
 * subscriber of its id; any other result consumes it.
 */
public class EventResult {
    public static final EventResult SUCCESS = new EventResult();
    public static final EventResult FAILURE = new EventResult();
    public static final EventResult CONSUMED = new EventResult();
    public static final EventResult HANDLED = new EventResult();
    public static final EventResult UNHANDLED = new EventResult();
}
