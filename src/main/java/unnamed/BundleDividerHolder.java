/*
 * Shows a large divider block inflated from a fixed layout. Binding reads nothing from the cell
 * and always reports success, so every instance looks the same. BundleDividerFactory builds
 * instances from a Context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 大分割块
 */
public class BundleDividerHolder extends BaseViewHolder<CellModel> {
    public BundleDividerHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View makeViewInternal(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.order_bundle_divider, parent, false);
    }
    
    
    @Override
    protected boolean bindDataInternal(CellModel data) {
        // Nothing to bind; the block is static.
        return true;
    }
    
    public static class BundleDividerFactory implements HolderFactory<BundleDividerHolder> {
        
        @Override
        public BundleDividerHolder create(Context context) {
            return new BundleDividerHolder(context);
        }
    }
}
