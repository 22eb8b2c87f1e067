/*
 * Receives named events with string data for analytics; NO_OP discards every event and is the
 * fallback when no tracker is supplied.
 */
package unnamed;

import java.util.Map;

/**
 * 使用统计接口
 */
public interface EventTracker {

    void track(String eventName, Map<String, String> data);


     EventTracker NO_OP = new EventTracker() {
        @Override
        public void track(String eventName, Map<String, String> data) {

        }
    };
}
