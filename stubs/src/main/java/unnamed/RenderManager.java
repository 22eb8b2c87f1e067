// Stand-in for the host's render engine registry: no page has engine-drawn cells, so the app's
// own views are always used.
package unnamed;

import android.content.Context;

import java.util.List;

public class RenderManager {

    private static final RenderManager INSTANCE = new RenderManager();

    public static RenderManager getInstance() {
        return INSTANCE;
    }

    public List<String> getRenderableCells(Context context, String page) {
        return null;
    }
}
