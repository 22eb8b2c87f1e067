package unnamed;

/**
 * An event of the event bus: subscribers are looked up by its id.
 */
public interface Event {
    int getEventId();

    Object getParam();
}
