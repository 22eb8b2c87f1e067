/*
 * Turns a component list into another list, taking optional extra arguments.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.List;

public interface ComponentProcessor {
    List<CartComponent> process(List<CartComponent> input, Object... args);
}
