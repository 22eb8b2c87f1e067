/*
 * Panel that hands view creation and data binding to a RenderItem built for the "buy" scene and
 * the given cell tag. The context must be an Activity, because the constructor casts it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tmall.wireless.render.RenderItem;

public class PurchaseRenderView extends BaseComponentPanel {

    private RenderItem renderItem;

    public PurchaseRenderView(Context context, String cellTag) {
        super(context);
        renderItem = new RenderItem((Activity) context, "buy",cellTag);
    }

    @Override
    protected View createView() {
        return renderItem.createView();
    }

    public boolean hasView(){
        return createView()!=null;
    }

    @Override
    protected void onBindComponent() {
        renderItem.bindData(ComponentJsonHelper.buildComponentJson(component));
    }
}
