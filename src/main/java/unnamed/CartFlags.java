package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PayInfo;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Recomputes the footer and the check boxes on the client from the engine's items: the checked
 * count, the total of the checked valid items (price × quantity) and "all checked". The total is
 * recomputed only while the answer asked for a client total (features.clientTotalPrice).
 */
public class CartFlags {

    private static boolean clientTotalPrice;

    private CartFlags() {
    }

    public static void enableClientTotalPrice() {
        clientTotalPrice = true;
    }

    public static void reset() {
        clientTotalPrice = false;
    }

    public static boolean isServerRefreshEnabled() {
        return !clientTotalPrice;
    }

    private static FooterComponent footer() {
        CartStructure structure = CartEngine.getInstance().getStructure();
        if (structure != null) {
            for (CartComponent c : structure.footer) {
                if (c instanceof FooterComponent) {
                    return (FooterComponent) c;
                }
            }
        }
        return null;
    }

    /** The items below a component, in tree order. */
    public static List<ItemComponent> itemsUnder(CartComponent component) {
        List<ItemComponent> items = new ArrayList<ItemComponent>();
        for (CartComponent child : component.children) {
            if (child instanceof ItemComponent) {
                items.add((ItemComponent) child);
            }
            items.addAll(itemsUnder(child));
        }
        return items;
    }

    private static boolean allChecked(List<ItemComponent> items) {
        boolean any = false;
        for (ItemComponent item : items) {
            if (item.canCheck()) {
                if (!item.isChecked()) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    /** Shops and the footer's "check all" follow their items. */
    public static void updateCheckAll() {
        CartEngine engine = CartEngine.getInstance();
        CartContext context = engine.getContext();
        if (context == null) {
            return;
        }
        for (CartComponent c : context.componentIndex.values()) {
            if (c instanceof ShopComponent && c.parent != null) {
                ((ShopComponent) c).setChecked(allChecked(itemsUnder(c.parent)));
            }
        }
        FooterComponent footer = footer();
        if (footer != null) {
            footer.getCheckAll().setChecked(allChecked(engine.getAllItems()));
        }
    }

    /** The footer's count of checked valid items. */
    public static void updateFooter() {
        FooterComponent footer = footer();
        if (footer != null) {
            int count = CartEngine.getInstance().getCheckedItems().size();
            footer.getQuantity().json.put("count", count);
            if (footer.getSubmit() != null) {
                footer.getSubmit().json.put("status", count > 0 ? "NORMAL" : "DISABLE");
            }
        }
    }

    /** The footer's total: price × quantity summed over the checked valid items. */
    public static void updatePrice() {
        FooterComponent footer = footer();
        if (footer == null) {
            return;
        }
        long total = totalOf(CartEngine.getInstance().getCheckedItems());
        JSONObject pay = footer.fields.getJSONObject("pay");
        if (pay == null) {
            pay = new JSONObject();
            footer.fields.put("pay", pay);
        }
        String symbol = new PayInfo(pay).getSymbol();
        pay.put("amount", total);
        pay.put("priceTitle", formatPrice(symbol, total));
    }

    public static long totalOf(List<ItemComponent> items) {
        long total = 0;
        for (ItemComponent item : items) {
            if (item.isValid() && item.getPayInfo() != null && item.getQuantity() != null) {
                total += item.getPayInfo().getAmount() * item.getQuantity().getValue();
            }
        }
        return total;
    }

    /** 1250 cents with "¥" gives "¥12.50". */
    public static String formatPrice(String symbol, long cents) {
        return (symbol == null ? "" : symbol) + (cents / 100) + "." + String.format("%02d", cents % 100);
    }

    /** Every item's check state of the last answer comes back. */
    public static void resetCheckState() {
        for (ItemComponent item : CartEngine.getInstance().getAllItems()) {
            item.resetChecked();
        }
        updateCheckAll();
    }

    /** Recomputes the footer on the client and tells "cart_check_success". */
    public static void requestRefresh() {
        updateCheckAll();
        updateFooter();
        if (clientTotalPrice) {
            updatePrice();
        }
        EventBus.getInstance().post("cart_check_success", null);
    }

    public static GroupComponent findGroup(ItemComponent item) {
        for (CartComponent c = item.parent; c != null; c = c.parent) {
            if (c instanceof GroupComponent) {
                return (GroupComponent) c;
            }
        }
        return null;
    }
}
