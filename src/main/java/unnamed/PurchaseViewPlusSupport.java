/*
 * Hooks a script runtime into the purchase page. attach creates the runtime and starts loading the
 * TMBuy template. When the fetch reports valid, non-empty content and the runtime has not been
 * destroyed, the content is wrapped as a flare script and loaded. bindComponent forwards each
 * component to the script, and detach destroys the runtime and drops it so that later calls do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持模板脚本的实现
 */
public class PurchaseViewPlusSupport implements PurchaseViewSupport {

    public FlareView plusSupport;

    @Override
    public void attach(Context context) {
        plusSupport = new FlareView(context, null);
        loadTemplate("TMBuy", "TMBuy");
    }

    private void loadTemplate(final String identifier, final String templateName) {
        TemplateFetcher.load(identifier, templateName, new TemplateFetcher.Callback() {
            @Override
            public void onResult(@Nullable TemplateResult bundle) {
                // These checks drop a result that arrives after detach, as well as one whose
                // template is missing or invalid.
                if (plusSupport != null && !plusSupport.disposed && bundle != null && bundle.getTemplate(templateName) != null && bundle.getTemplate(templateName).valid) {
                    String content = bundle.getTemplate(templateName).content;
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject data = new JSONObject();
                        try {
                            // The script is passed as {scriptData: {type, content, identifier,
                            // moduleName}}, with the identifier reused as the module name.
                            data.put("scriptData", new JSONObject()
                                    .put("type","flare")
                                    .put("content", content)
                                    .put("identifier", identifier)
                                    .put("moduleName", identifier));
                        } catch (JSONException e) {
                            AnalyticsTracker.logError("mbuy", "PurchaseViewPlusSupport",
                                    Log.getStackTraceString(e));
                        }
                        if (plusSupport != null) {
                            plusSupport.loadScript(data);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void bindComponent(ViewGroup rootView, String componentId, JSONObject jsonObject) {
        if (plusSupport != null) {
            // Unbind is always sent before bind with the same arguments, so the script sees each
            // bind as a pair of calls.
            plusSupport.invokeMethod("onComponentUnBind", new Object[]{rootView, componentId, jsonObject});
            plusSupport.invokeMethod("onComponentBind", new Object[]{rootView, componentId, jsonObject});
        }
    }

    @Override
    public void detach() {
        if (plusSupport != null) {
            plusSupport.destroy();
            plusSupport = null;
        }
    }

    static class FlareView extends PlusRuntime {

        public boolean disposed = false;

        public FlareView(Context context, PlusVersionListener plusVersionListener) {
            super(context, plusVersionListener);
        }

        @Override
        public void destroy() {
            super.destroy();
            // disposed is set after the runtime is torn down, and it is the flag the template
            // callback checks.
            disposed = true;
        }
    }

}
