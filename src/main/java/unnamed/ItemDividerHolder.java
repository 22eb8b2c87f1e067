/*
 * Shows a static divider between item rows, inflated from a layout and given a white background in
 * code. Binding reads nothing from the cell and always succeeds. ItemDividerFactory builds
 * instances from a Context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 商品之间的item条
 */
public class ItemDividerHolder extends BaseViewHolder<CellModel> {
    public ItemDividerHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_item_divider, parent, false);
        // Set after inflation, so it replaces any background declared in the layout.
        view.setBackgroundResource(R.color.order_c_white);
        return view;
    }
    
    @Override
    protected boolean bindDataInternal(CellModel data) {
        return true;
    }
    
    public static class ItemDividerFactory implements HolderFactory<ItemDividerHolder> {
        
        @Override
        public ItemDividerHolder create(final Context context) {
            return new ItemDividerHolder(context);
        }
    }
}
