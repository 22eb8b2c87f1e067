/*
 * Maps component classes to view-type numbers and creates views for components.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import android.content.Context;
import android.view.View;

public interface ComponentViewFactory2 {
    int size();

    int type(Class<? extends CartComponent> coType);

    View createView(CartComponent data, Context context);
}
