/*
 * Renders one order cell through a RenderItem tied to the "order" template group and the cell's
 * tag. OrderCellFactory builds cells per tag for the registry. The holder framework then calls
 * makeViewInternal for the view and bindDataInternal to push a CellModel. Binding flattens the
 * model's components into a map of JSON strings that the RenderItem consumes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentType;
import com.tmall.wireless.render.RenderItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCell extends BaseViewHolder {
    private CellModel cellData;
    private String cellTag;
    private RenderItem renderItem;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCellData((CellModel)data);
    }

    public OrderCell(Context ctx, String cellTag) {
        super(ctx);
        this.cellTag = cellTag;
        // The context is cast to Activity, so a cell created with a non-Activity context throws
        // ClassCastException here.
        renderItem = new RenderItem((Activity)getContext(), "order", cellTag);
    }

    @Override
    protected View makeViewInternal(ViewGroup parent) {
        return renderItem.a();
    }


    protected boolean bindCellData(CellModel content) {
        cellData = content;
        renderItem.a(buildComponentParams());
        return false;
    }

    /**
     * BIZ components are keyed "desc_tag" and others by desc alone; for example, a BIZ component
     * tagged "price" gets key desc + "_price". Two components with the same key overwrite each
     * other, and the later one wins. An empty or absent model gives an empty map.
     */
    public Map<String, String> buildComponentParams() {
        Map<String, String> params = new HashMap<>();
        if (cellData != null) {
            List<Component> components = cellData.getComponents();
            if (components != null && components.size() > 0) {
                for (Component component : components) {
                    String key;
                    if (component.getType() == ComponentType.BIZ) {
                        key = component.getType().desc + "_" + component.getTag();
                    } else {
                        key = component.getType().desc;
                    }
                    params.put(key, component.getData().toJSONString());
                }
            }
        }
        return params;
    }

    /**
     * Keeps the tag so that every cell it creates renders the same template.
     */
    public static class OrderCellFactory implements HolderFactory {
        private String cellTag;
        public OrderCellFactory(String cellTag) {
            this.cellTag = cellTag;
        }

        @Override
        public BaseViewHolder create(Context context) {
            return createCell(context);
        }

        public OrderCell createCell(Context context) {
            return new OrderCell(context, cellTag);
        }
    }
}
