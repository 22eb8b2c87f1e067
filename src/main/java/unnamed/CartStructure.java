/*
 * Holds the parsed cart in three regions: header rows (banners, labels), body rows after the
 * rules, and footer rows.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.ArrayList;
import java.util.List;

public class CartStructure {
    public List<CartComponent> header = new ArrayList<CartComponent>();
    public List<CartComponent> body = new ArrayList<CartComponent>();
    public List<CartComponent> footer = new ArrayList<CartComponent>();
}
