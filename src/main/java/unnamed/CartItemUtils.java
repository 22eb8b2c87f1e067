/*
 * Static helpers that read the cart engine's current context to find items, collect checked or
 * unchecked ones, and turn them into request strings. Lookups walk either context.componentIndex
 * or context.components; buildCartParams turns a list of items into a cartId plus cart_param query
 * fragment, and getInvalidItemsUrl joins the engine's invalid-item page address with the failing
 * item's id and up to nine other unchecked ids built by appendInvalidItemIds. The area id is
 * pulled from a WebView cookie with a regular expression.
 */
package unnamed;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Item工具类
 */
public class CartItemUtils {

    private CartItemUtils() {
    }

    /**
     * 获取同一组中相邻的Item，注意该方法返回的列表中不包括参数中的Item
     *
     * @param item Item
     * @return 同一组中其他的Item
     */
    public static List<ItemComponent> getOtherItemsInGroup(ItemComponent item) {
        // Stays null unless there is a context, the item sits in a GroupComponent with related
        // items, and the parse module returns a non-empty list for that group id.
        List<ItemComponent> itemCOs = null;

        CartContext context = CartEngine.getInstance().getContext();
        if (null != context && null != item) {
            if (item.parent instanceof GroupComponent) {
                GroupComponent group = (GroupComponent) item.parent;
                if (group.hasRelatedItems()) {
                    CartParseModule parser = CartEngine.getInstance().parseModule;
                    if (null != parser) {
                        itemCOs = parser.getItemsByGroupId(group.getGroupId());
                        if (null != itemCOs && itemCOs.size() > 0) {
                            // The item is removed from the list the parser returned; if it was the
                            // only entry, the result is an empty list rather than null.
                            itemCOs.remove(item); // remove oneself
                        } else {
                            itemCOs = null;
                        }
                    }
                }
            }
        }

        return itemCOs;
    }

    /**
     * 获取未选中且可选的Item列表
     *
     * @return Item列表
     */
    public static List<ItemComponent> getUncheckedSelectableItems() {
        // Null when the context or its index is missing or empty; otherwise a list, possibly
        // empty, in the index map's iteration order.
        List<ItemComponent> componentList = null;

        CartContext context = CartEngine.getInstance().getContext();
        if (null != context && null != context.componentIndex && context.componentIndex.size() != 0) {
            Map<String, CartComponent> coIndex = context.componentIndex;

            componentList = new ArrayList<ItemComponent>();
            Iterator<Map.Entry<String, CartComponent>> itIndex = coIndex.entrySet().iterator();
            while (itIndex.hasNext()) {
                Map.Entry<String, CartComponent> entry = itIndex.next();
                CartComponent obj = entry.getValue();
                if (obj != null && ComponentTag.getComponentTagByDesc(obj.getTag()) == ComponentTag.ITEM) {
                    if (obj instanceof ItemComponent) {
                        ItemComponent itemComponent = (ItemComponent) obj;
                        // Only items that are both unchecked and checkable are collected.
                        if (!itemComponent.isChecked() && itemComponent.isCheckable()) {
                            componentList.add((ItemComponent) obj);
                        }
                    }
                }
            }
        }
        return componentList;
    }

    /**
     * 获取已选购物项组装成的CartParams字段值
     */
    public static String getCheckedCartParams() {
        CartEngine engine = CartEngine.getInstance();
        List<ItemComponent> checkedItems = engine.getCheckedItems();
        return buildCartParams(checkedItems);
    }

    /**
     * 获取分组结算项组装成的CartParams字段值
     */
    public static String getGroupCartParams(List<CartComponent> components) {
        List<ItemComponent> items = new ArrayList<ItemComponent>();
        // Components that are not ItemComponent are dropped; a null list throws when iterated.
        for (CartComponent component : components) {
            if (component instanceof ItemComponent) {
                items.add((ItemComponent) component);
            }
        }
        return buildCartParams(items);
    }

    /**
     * 获取失效项URL<br>
     * <p/>
     * 格式：{失效项页面地址}?invalidItems=item1,item2,item3...
     * <br/>
     * 其中item1为当前失效项，其余为其他未选中项<br/>
     */
    public static String getInvalidItemsUrl(ItemComponent item) {
        CartEngine engine = CartEngine.getInstance();
        String invalidItemUrl = engine.getInvalidItemUrl();

        // The item must be non-null because its param id is read directly.
        String itemId = item.getParamId();

        // 当前失效项后拼接其他未选中项
        String invalidItems = appendInvalidItemIds(itemId);
        String url;
        // Null is returned when either the page address or the id string is empty.
        if (!TextUtils.isEmpty(invalidItemUrl) && !TextUtils.isEmpty(invalidItems)) {
            // Picks the separator: an address without "?" gets "?", one with a query gets "&"
            // unless it already ends with "&"; e.g. "page" becomes "page?invalidItems=a,b" and
            // "page?k=v" becomes "page?k=v&invalidItems=a,b".
            if (!invalidItemUrl.contains("?")) {
                invalidItemUrl += "?";
            } else if (!invalidItemUrl.endsWith("&")) {
                invalidItemUrl += "&";
            }
            invalidItemUrl += "invalidItems=";
            url = invalidItemUrl + invalidItems;
        } else {
            url = null;
        }

        return url;
    }

    public static String buildCartParams(List<ItemComponent> checkedItems) {
        String cartParams = "";

        // A null or empty list yields an empty string.
        if (null != checkedItems && checkedItems.size() != 0) {
            JSONArray items = new JSONArray();
            JSONObject cartParam = new JSONObject();

            StringBuilder cartIdBuilder = new StringBuilder();
            for (ItemComponent co : checkedItems) {
                // 生成cartIds
                cartIdBuilder.append(co.getCartId()).append(",");

                String h5CartParam = co.getH5CartParam();
                if (!TextUtils.isEmpty(h5CartParam)) {
                    try {
                        // Items whose h5 cart param is not valid JSON are left out of items, but
                        // their cart ids stay in cartId.
                        JSONObject jobj = JSON.parseObject(h5CartParam);
                        items.add(jobj);
                    } catch (JSONException ignored) {
                    }
                }
            }

            int length = cartIdBuilder.length();
            String cartIds;
            if (length > 0) {
                cartIds = cartIdBuilder.substring(0, length - 1);
            } else {
                cartIds = cartIdBuilder.toString();
            }

            try {
                cartParam.put("items", items);
            } catch (JSONException ignored) {
            }
            // For items 11 and 12 with params {"a":1} and {"b":2} this gives
            // cartId=11,12&cart_param={"items":[{"a":1},{"b":2}]}.
            cartParams = "cartId=" + cartIds + "&cart_param=" + cartParam;
        }

        return cartParams;
    }

    /**
     * 在当前失效项id后拼接其他未选中项的id，超过9个时随机截取连续的9个
     *
     * @param invalidItemId 失效项id
     * @return joined string of invalid items ids.
     */
    private static String appendInvalidItemIds(String invalidItemId) {
        // An empty id yields null, which makes getInvalidItemsUrl return null.
        if (TextUtils.isEmpty(invalidItemId)) {
            invalidItemId = null;
        } else {
            List<String> uncheckedItemIds = getUncheckedItemIds();

            // With no unchecked ids the result is just the invalid item's own id.
            if (null != uncheckedItemIds && uncheckedItemIds.size() != 0) {
                StringBuilder sb = new StringBuilder(invalidItemId);

                if (uncheckedItemIds.contains(invalidItemId)) {
                    // List.remove(Object) drops only the first matching id, so the invalid item is
                    // not listed twice.
                    uncheckedItemIds.remove(invalidItemId); // remove invalid item
                }

                // Up to 9 remaining ids are all appended, giving at most 10 ids in total.
                if (uncheckedItemIds.size() < 10) {
                    // default append all items
                    for (String id : uncheckedItemIds) {
                        sb.append(",").append(id);
                    }
                    invalidItemId = sb.toString();
                } else {
                    // random append 9 items
                    int randomIndex = (int) (Math.random() * (uncheckedItemIds.size() - 9 + 1));
                    for (int i = randomIndex; i < randomIndex + 9; ++i) {
                        sb.append(",").append(uncheckedItemIds.get(i));
                    }
                    invalidItemId = sb.toString();
                }
            }
        }

        return invalidItemId;
    }

    /**
     * Unlike getUncheckedSelectableItems, this keeps every unchecked item whether or not it is
     * checkable; null when the context or index is missing or empty.
     */
    private static List<String> getUncheckedItemIds() {
        List<String> uncheckedItemIds = null;

        CartContext context = CartEngine.getInstance().getContext();
        if (null != context && null != context.componentIndex && context.componentIndex.size() != 0) {
            Map<String, CartComponent> coIndex = context.componentIndex;

            uncheckedItemIds = new ArrayList<String>();
            Iterator<Map.Entry<String, CartComponent>> itIndex = coIndex.entrySet().iterator();
            while (itIndex.hasNext()) {
                Map.Entry<String, CartComponent> entry = itIndex.next();
                CartComponent obj = entry.getValue();
                if (obj != null && ComponentTag.getComponentTagByDesc(obj.getTag()) == ComponentTag.ITEM) {
                    if (obj instanceof ItemComponent) {
                        ItemComponent itemComponent = (ItemComponent) obj;
                        if (!itemComponent.isChecked()) {
                            uncheckedItemIds.add(itemComponent.getParamId());
                        }
                    }
                }
            }
        }

        return uncheckedItemIds;
    }

    public static ItemComponent findItemById(String itemId) {
        ItemComponent item = null;

        // An empty id returns null without scanning.
        if (!TextUtils.isEmpty(itemId)) {
            CartContext context = CartEngine.getInstance().getContext();
            if (null != context && null != context.components && context.components.size() != 0) {
                List<CartComponent> componentList = context.components;
                // Scans the context's component list and returns the first ItemHolder2 whose item
                // id matches; each holder's item and item id are dereferenced, so every holder
                // needs both set.
                for (CartComponent co : componentList) {
                    if (co instanceof ItemHolder2) {
                        if (((ItemHolder2) co).getItem().getItemId().equals(itemId)) {
                            item = ((ItemHolder2) co).getItem();
                            break;
                        }
                    }
                }
            }
        }

        return item;
    }

    /**
     * 获取某个店铺的促销活动信息
     *
     * @param shop Shop信息
     * @return 促销活动信息
     */
    public static ShopPromotion getShopPromotion(ShopComponent shop) {
        return CartEngine.getInstance().getShopPromotion(shop);
    }

    /**
     * 从cookie中获取areaId
     */
    public static String getAreaIdFromCookie() {
        String rs = null;

        String cookie = CookieManager.getInstance().getCookie(".tmall.com");
        if (!TextUtils.isEmpty(cookie)) {
            // Matches the sm4 entry at the start of the cookie or after a semicolon, skips spaces
            // and captures up to the next semicolon; "a=1; sm4=abc; b=2" gives "abc".
            Pattern pattern = Pattern.compile("(?:^|;)\\s*sm4=([^;]*)");
            Matcher matcher = pattern.matcher(cookie);
            if (matcher.find()) {
                rs = matcher.group(1);
            }
        }

        // Never returns null: a missing cookie or entry becomes an empty string.
        if (TextUtils.isEmpty(rs)) {
            rs = "";
        }

        return rs;
    }
}
