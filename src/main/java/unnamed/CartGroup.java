/*
 * Holds one settlement group of checked cart lines, with its display title and total text.
 * promotionPrice and serverPrice are public and left for callers to fill.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Checked lines that are checked out together (one settlement group).
 */
public class CartGroup {
    public int itemCount;
    public long promotionPrice;
    public boolean serverPrice;
    private final String title;
    private final String totalPrice;
    private final List<CartComponent> components;

    public CartGroup(String title, String totalPrice, List<CartComponent> components) {
        this.title = title;
        this.totalPrice = totalPrice;
        this.components = components;
        // Counts every component handed in, items or not, and is fixed at construction.
        this.itemCount = components.size();
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<CartComponent> getComponents() {
        // A copy, so callers can reorder or trim it without changing the group.
        return new ArrayList<CartComponent>(components);
    }

    /** "id1,id2" of the group's lines. */
    public String getCartIds() {
        // Only item components add their cart id. The comma goes before every id but the first, so
        // there is no stray separator, and a group without items gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (CartComponent c : components) {
            if (c instanceof ItemComponent) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(((ItemComponent) c).getCartId());
            }
        }
        return sb.toString();
    }
}
