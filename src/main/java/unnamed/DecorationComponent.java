/*
 * Base for synthetic rows made only of divider lines, which each subclass builds into dividers.
 */
package unnamed;

import android.content.Context;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;

import java.util.ArrayList;

public abstract class DecorationComponent extends Component2 {

    public ArrayList<DividerLine> dividers;

    public DecorationComponent(Context context) {
        type = ComponentType.SYNTHETIC;
        // The override runs before any subclass field initializers, so it may rely only on the
        // context argument.
        buildDividers(context);
    }

    public abstract void buildDividers(Context context);
}
