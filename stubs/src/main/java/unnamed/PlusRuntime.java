// Stand-in for the host's template script runtime (scripted tips layer): runs no script.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class PlusRuntime {
    public PlusRuntime(Context context, PlusVersionListener listener) {
    }

    public void loadScript(JSONObject script) {
    }

    public Object invokeMethod(String name, Object[] args) {
        return null;
    }

    public void destroy() {
    }
}
