/*
 * A cart view plugin backed by a script runtime. initialize creates the runtime and starts an
 * asynchronous fetch of the TMCart template, whose content is wrapped as a flare script and loaded
 * into the runtime. rebindComponent forwards an unbind call and then a bind call to the script,
 * and destroy releases the runtime. The released flag and the null check on support let a fetch
 * that completes after destroy drop its result.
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
 * 购物车plus插件
 * 
 */
public class CartViewPlus implements ViewPlugin {

    /**
     * Null before initialize and again after destroy; every use in this class checks for null
     * first.
     */
    public TemplateSupport support;

    @Override
    public void initialize(Context context) {
        // 创建渲染支持
        support = new TemplateSupport(context, null);
        // 加载TMCart模版
        loadTemplate("TMCart", "TMCart");
    }

    private void loadTemplate(final String moduleName, final String templateName) {
        TemplateFetcher.load(moduleName, templateName,
                new TemplateFetcher.Callback() {

                    @Override
                    public void onResult(@Nullable TemplateResult r) {
                        // The fetch can complete after destroy(), when support is null or already
                        // released; in that case the result is dropped.
                        if (support == null || support.released) {
                            return;
                        }
                        if (r != null && r.getTemplate(templateName) != null
                                && r.getTemplate(templateName).valid) {
                            // Only a non-null result whose named template is marked valid and has
                            // non-empty content is loaded.
                            String content = r.getTemplate(templateName).content;
                            if (!TextUtils.isEmpty(content)) {
                                JSONObject data = new JSONObject();
                                try {
                                    // Example: for module TMCart the payload becomes
                                    // {"scriptData":{"type":"flare","content":...,"identifier":"TMCart","moduleName":"TMCart"}}.
                                    // If put throws, the error is logged and the object built so
                                    // far is still passed to loadScript.
                                    data.put("scriptData", new JSONObject().put("type", "flare")
                                            .put("content", content)
                                            .put("identifier", moduleName)
                                            .put("moduleName", moduleName));
                                } catch (JSONException e) {
                                    McartLogger.logDebug("CartViewPlusSupport",
                                            Log.getStackTraceString(e));
                                }
                                if (support != null) {
                                    support.loadScript(data);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void rebindComponent(ViewGroup attachTo, String componentID, JSONObject data) {
        if (support != null) {
            // The script sees the unbind for this container and componentID before the bind that
            // carries the new data.
            support.invokeMethod("onComponentUnBind", new Object[]{attachTo, componentID, data});
            support.invokeMethod("onComponentBind", new Object[]{attachTo, componentID, data});
        }
    }

    @Override
    public void destroy() {
        if (support != null) {
            support.destroy();
            // Clearing the field turns later rebinds and pending fetch callbacks into no-ops.
            support = null;
        }
    }

    static class TemplateSupport extends PlusRuntime {

        /**
         * Set once destroy has run, so the template callback can tell that the runtime is gone.
         */
        public boolean released = false;

        TemplateSupport(Context context, PlusVersionListener callback) {
            super(context, callback);
        }

        @Override
        public void destroy() {
            super.destroy();
            released = true;
        }
    }
}
