/*
 * Provides a bare TextView built in code with no layout file; binding sets no text and returns
 * false for any cell.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PlainTextHolder extends BaseViewHolder<CellModel> {
    public PlainTextHolder(Context context) {
        super(context);
    }
    
    @Override
    protected View makeViewInternal(ViewGroup parent) {
        return new TextView(mContext);
    }
    
    @Override
    protected boolean bindDataInternal(CellModel data) {
        return false;
    }
}
