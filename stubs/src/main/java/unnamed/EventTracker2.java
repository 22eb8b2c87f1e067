// Stands in for the host analytics' event tracker (also its monitors, alarms and custom events):
// sends nothing.
package unnamed;

import java.util.Map;

public class EventTracker2 {

    public void track(String name) {
    }

    public void track(String type, String name, Map<String, ?> args) {
    }

    public void trackEvent(String name) {
    }

    public void trackEvent(String type, String name, Map<String, ?> args) {
    }

    public void trackClick(String name) {
    }

    public void trackCustomEvent(String type, String name, Map<String, ?> args) {
    }

    public void trace(String name) {
    }

    public void traceClick(String name) {
    }

    public void traceEvent(String type, String name, Map<String, ?> args) {
    }

    public void log(String name) {
    }

    public void logEvent(String name) {
    }

    public void commitClick(String name) {
    }

    public void commitEvent(String type, String name, Map<String, ?> args) {
    }

    public void commit(String type, String name, Map<String, ?> args) {
    }

    public void commitFail(String code, String msg, Map<String, ?> dims) {
    }

    public void record(String type, String name, Map<String, ?> args) {
    }

    public void send(String type, String name, Object arg1, Object arg2, Map<String, ?> args) {
    }

    public void setSource(String source) {
    }
}
