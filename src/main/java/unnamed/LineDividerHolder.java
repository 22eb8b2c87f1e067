/*
 * Shows a thin line divider inflated from a layout, with its colour set in code. Binding ignores
 * the cell and always succeeds, so every instance looks the same. LineDividerFactory builds
 * instances from a Context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 线性分割条
 */
public class LineDividerHolder extends BaseViewHolder<CellModel> {
    public LineDividerHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_line_divider, parent, false);
        // Set after inflation, so this colour replaces any background declared in the layout.
        view.setBackgroundResource(R.color.order_line_divider_color);
        return view;
    }
    
    
    @Override
    protected boolean bindDataInternal(CellModel data) {
        return true;
    }
    
    public static class LineDividerFactory implements HolderFactory<LineDividerHolder> {
        
        @Override
        public LineDividerHolder create(Context context) {
            return new LineDividerHolder(context);
        }
    }
}
