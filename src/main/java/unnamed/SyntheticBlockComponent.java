/*
 * Synthetic row pairing a PriceComponent under titleComponent with a ButtonComponent under
 * subtitleComponent.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

public class SyntheticBlockComponent extends Component2 {

    public PriceComponent titleComponent;
    public ButtonComponent subtitleComponent;

    public SyntheticBlockComponent() {
        type = ComponentType.SYNTHETIC;
    }
}
