// Stand-in for the per-screen script engine: loads nothing and runs no script method.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class ScriptEngine {

    public ScriptEngine(Context context, Object options) {
    }

    public void loadScript(JSONObject script) {
    }

    public Object callMethod(String name, Object[] args) {
        return null;
    }

    public void destroy() {
    }
}
