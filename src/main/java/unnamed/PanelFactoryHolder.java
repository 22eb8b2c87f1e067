/*
 * Static access to the injected PanelFactory; both methods return null while none is injected.
 * createPanel takes the type before the context, the reverse of the factory's order.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.tao.purchase.inject.ExternalInject;

public class PanelFactoryHolder {
    //-------注入注解字段
    @ExternalInject
    public static PanelFactory factory;


    public static BaseComponentPanel createPanel(int type, Context context) {
        return factory != null ? factory.createPanel(context, type) : null;
    }

    public static PurchaseAbstractAdapter createAdapter(Context context) {
        return factory != null ? factory.createAdapter(context) : null;
    }

}
