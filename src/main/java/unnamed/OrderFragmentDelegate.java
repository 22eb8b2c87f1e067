/*
 * Connects order components to a script engine. attachFragment creates the engine and keeps a weak
 * reference to the fragment. loadTemplate fetches a versioned template and loads it into the
 * engine as a "flare" script. renderInto and unbindComponent pass component data to the script's
 * bind and unbind methods. Once detachFragment destroys the engine, the loader callback and the
 * render calls do nothing, because each checks the engine for null. Component data is turned from
 * fastjson into org.json by serializing it and parsing it again.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.tmall.wireless.ordermanager.common.TMOrderFragment;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragmentDelegate implements ViewRenderer {
    public ScriptEngine scriptEngine;
    /**
     * Held weakly so that a pending template callback does not keep a finished fragment alive.
     */
    public WeakReference<TMOrderFragment> fragmentRef;

    public void attachFragment(TMOrderFragment fragment) {
        // Each attach builds a fresh engine from the app context.
        scriptEngine = new ScriptEngine(AppContextHolder.get(), null);
        fragmentRef = new WeakReference<>(fragment);
    }

    public void detachFragment() {
        if (scriptEngine != null) {
            scriptEngine.destroy();
            scriptEngine = null;
        }
    }

    public void loadTemplate(String orderIdentifier, final String version) {
        TemplateLoader.load(orderIdentifier, version, new TemplateRequest.Callback() {
            @Override
            public void onResult(@Nullable TemplateResponse templateWrapper) {
                // The load is asynchronous, so the result is used only if the fragment still
                // exists, has an activity and is added.
                if (null != fragmentRef && null != fragmentRef.get()
                        && null != fragmentRef.get().getActivity()
                        && fragmentRef.get().isAdded()) {
                    // The template for the requested version must exist, be marked valid and have
                    // non-empty content.
                    if (templateWrapper != null && templateWrapper.getTemplate(version) != null && templateWrapper.getTemplate(version).valid) {
                        String template = templateWrapper.getTemplate(version).content;
                        if (!TextUtils.isEmpty(template)) {
                            JSONObject scriptJson = new JSONObject();
                            try {
                                // Module name and identifier are both the order identifier. If a
                                // put throws, the error is swallowed and the outer object is
                                // loaded without "scriptData".
                                scriptJson.put("scriptData", new JSONObject().put("type", "flare").put("content", template).put("identifier", orderIdentifier).put("moduleName", orderIdentifier));
                            } catch (JSONException e) {
                            }

                            if (scriptEngine != null) {
                                scriptEngine.loadScript(scriptJson);
                                if (fragmentRef != null && fragmentRef.get() != null) {
                                    // The cart view is added to the action bar only after the
                                    // script has loaded.
                                    fragmentRef.get().addCartViewOnActionBar();
                                }
                            }

                        }

                    }
                }

            }
        });
    }

    @Override
    public void renderInto(ViewGroup sec, String tag, com.alibaba.fastjson.JSONObject data) {
        if (data != null) {
            String json = data.toJSONString();
            try {
                JSONObject currData = new JSONObject(json);
                // Only cells whose cellType is "sub" get a subAuctionId added before binding.
                if (currData != null && currData.has("cellType") && "sub".equals(currData.getString("cellType"))) {
                    try {
                        // 子单序号取自 cellData 首项 id 的 "_" 之后部分，从 1 开始
                        final JSONObject cellDataAndTag = (JSONObject) currData.getJSONArray("cellData").get(0);
                        final String cellId = cellDataAndTag.getString("id");
                        final String[] idParts = cellId.split("_");
                        // For example, an id of "item_3" gives index 2, which picks the third
                        // entry of storage.fields.subAuctionIds. A missing field, a non-numeric
                        // suffix or an out-of-range index is swallowed, and the data is bound
                        // without subAuctionId.
                        int subIndex = Integer.valueOf(idParts[1]) - 1;
                        final String subAuctionId = (String) ((JSONArray) ((JSONObject) currData.getJSONObject("storage").get("fields")).get("subAuctionIds")).get(subIndex);
                        currData.put("subAuctionId", subAuctionId);
                    } catch (Throwable throwable) {
                    }
                }

                if (scriptEngine != null) {
                    // Unbind runs before bind with the same arguments, so a section that is
                    // re-rendered is first unbound from its previous data.
                    scriptEngine.callMethod("onComponentUnBind", new Object[]{sec, tag, currData});
                    scriptEngine.callMethod("onComponentBind", new Object[]{sec, tag, currData});
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Sends only the unbind call; the data is still converted first so the script receives an
     * org.json object.
     */
    public void unbindComponent(ViewGroup sec, String tag, com.alibaba.fastjson.JSONObject data) {
        if (data != null) {
            String json = data.toJSONString();
            try {
                JSONObject currData = new JSONObject(json);
                if (scriptEngine != null) {
                    scriptEngine.callMethod("onComponentUnBind", new Object[]{sec, tag, currData});
                }
            } catch (JSONException e) {
            }
        }
    }
}
