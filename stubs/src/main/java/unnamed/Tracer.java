// Stands in for the host analytics' performance tracer: marks the start and end of named stages.
// Every form hands on to startEvent/endEvent.
package unnamed;

public interface Tracer {

    Tracer startEvent(String event);

    Tracer endEvent(String event);

    default Tracer begin(String event) {
        return startEvent(event);
    }

    default Tracer start(String event) {
        return startEvent(event);
    }

    default Tracer mark(String event) {
        return startEvent(event);
    }

    default Tracer startTimer(String event) {
        return startEvent(event);
    }

    default Tracer end(String event) {
        return endEvent(event);
    }

    default Tracer stopTimer(String event) {
        return endEvent(event);
    }
}
