/*
 * Adapts a template RenderItem to ComponentView. The constructor creates the item with "cart" and
 * the render key, but only for an Activity context. setComponent binds the component after
 * converting it to JSON, and getView asks the item for its view. With any other context,
 * setComponent does nothing and getView returns null.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tmall.wireless.render.RenderItem;

import org.json.JSONObject;

/**
 * 模板渲染view
 * 
 */
public class RenderedComponentView implements RenderItem.EventListener, ComponentView {

    private RenderItem renderItem;

    /**
     * @param context Context
     * @param renderKey 渲染key
     */
    public RenderedComponentView(Context context, String renderKey) {
        if (context instanceof Activity) {
            this.renderItem = new RenderItem((Activity) context, "cart", renderKey);
            this.renderItem.eventListener = this;
        }
    }

    @Override
    public void setComponent(CartComponent component) {
        if (renderItem != null) {
            JSONObject data = ComponentJsonHelper2.toJson(component);
            // Null or empty JSON is skipped, so the item keeps whatever data it was bound before.
            if (data != null && data.length() > 0) {
                this.renderItem.bindData(data);
            }
        }
    }

    @Override
    public View getView() {
        // Delegates to createView on each call; isReady also goes through this path.
        return renderItem == null ? null : renderItem.createView();
    }

    /**
     * 渲染view是否准备好
     * 
     * @return True-准备好，False-未准备好
     */
    public boolean isReady() {
        return getView() != null;
    }

    @Override
    public boolean onEvent(String name, Object[] args) {
        // Returns false for every event, so none is reported as handled.
        return false;
    }
}
