// Stand-in for the host's render engine config: no component is rendered by the engine.
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class RenderComponentConfig {
    private static final RenderComponentConfig INSTANCE = new RenderComponentConfig();

    public static RenderComponentConfig getInstance() {
        return INSTANCE;
    }

    public List<String> getComponentList(Context context, String page) {
        return Collections.emptyList();
    }
}
