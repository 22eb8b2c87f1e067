/*
 * Contract for delivering a ComponentEvent with optional parameters, and for resetting.
 */
package unnamed;

import java.util.HashMap;

/**
 *事件的分发器
 */
public interface EventDispatcher extends BaseFactory {

    void dispatch(ComponentEvent componentEvent, HashMap<String, Object> params);

    void reset();
}
