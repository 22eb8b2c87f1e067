/*
 * Creates a panel for a numeric type, or a PurchaseAbstractAdapter, from a context.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;

public interface PanelFactory extends BaseFactory {
    BaseComponentPanel createPanel(Context context, int type);

    PurchaseAbstractAdapter createAdapter(Context context);
}
