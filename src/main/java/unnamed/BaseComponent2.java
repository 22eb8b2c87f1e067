/*
 * Abstract cart component base that adds a visibility test, which VisibleFilter consults.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

public abstract class BaseComponent2 extends CartComponent {
    public abstract boolean isVisible();
}
