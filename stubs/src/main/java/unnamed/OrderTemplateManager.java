// Stand-in for the render engine's order cell templates: never ready, so no dynamic cells.
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class OrderTemplateManager {

    private static final OrderTemplateManager INSTANCE = new OrderTemplateManager();

    public static OrderTemplateManager getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return false;
    }

    public List<String> getCellTypes(Context context, String module) {
        return Collections.emptyList();
    }
}
