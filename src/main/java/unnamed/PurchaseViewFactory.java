/*
 * Builds render-driven panels. createRenderView returns a PurchaseRenderView only when the
 * component's id is in the configured render list for "buy" and the RenderItem can produce a view;
 * otherwise it returns null. init does nothing.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class PurchaseViewFactory {

    private static boolean initialized = false;

    public static synchronized void init(Context context) {
    }

    public static BaseComponentPanel createRenderView(Context context, Component2 component) {
        PurchaseRenderView renderPanel = null;
        final String cellTag = ComponentJsonHelper.getComponentId(component);
        // 在渲染名单中的组件，通过RenderItem创建
        List<String> renderComponentList = RenderComponentConfig.getInstance().getComponentList(context, "buy");
        if(renderComponentList!=null && renderComponentList.contains(cellTag)){
            renderPanel = new PurchaseRenderView(context, cellTag);
            if(!renderPanel.hasView()){
                renderPanel = null;
            }
        }
        return renderPanel;
    }

}
