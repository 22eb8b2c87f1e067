/*
 * Shows a divider strip from a layout whose background is replaced in code with a rainbow
 * drawable. Binding ignores the cell and always succeeds. RainbowDividerFactory builds instances
 * from a Context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 订单执行状态下面的彩虹条
 */
public class RainbowDividerHolder extends BaseViewHolder<CellModel> {
    public RainbowDividerHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View makeViewInternal(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.order_item_divider_bg, parent, false);
        // Set after inflation, so the drawable replaces any background declared in the layout.
        view.setBackgroundResource(R.drawable.order_rainbow);
        return view;
    }
    
    @Override
    protected boolean bindDataInternal(CellModel data) {
        return true;
    }
    
    public static class RainbowDividerFactory implements HolderFactory<RainbowDividerHolder> {
        
        @Override
        public RainbowDividerHolder create(final Context context) {
            return new RainbowDividerHolder(context);
        }
    }
}
