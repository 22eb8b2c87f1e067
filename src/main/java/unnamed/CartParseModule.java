/*
 * Turns a cart answer into the engine's context and structure. parse walks the "structure" tree
 * depth first from the "root" keys, creating, linking and indexing one component per key.
 * Root-level banners and labels go to the header and footers to the footer. The rest runs through
 * the engine's per-tag rules, and everything is handed to the engine. With append, earlier pages'
 * index, body and header are copied in first, so lookups such as getItemComponents search every
 * page loaded.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.SplitJoinRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads a cart answer: "data" maps component keys (tag_id) to {tag, id, type, fields};
 * "structure" maps a key to its children's keys, starting at "root". Banners and labels among the
 * root's children are the header, the footer component the footer, the rest (in tree order) the
 * body, on which the engine's rules run by tag. "pageMeta", "extraData", "controlParas" and
 * "globalSettings" are kept as they come.
 */
public class CartParseModule {

    private final CartEngine engine;

    public CartParseModule(CartEngine engine) {
        this.engine = engine;
    }

    /** Reads a first page or an update answer: it replaces what the engine held. */
    public DataProcessResult parse(JSONObject data) {
        return parse(data, false);
    }

    /** With append, the page's body follows the pages before it. */
    public DataProcessResult parse(JSONObject data, boolean append) {
        JSONObject comps = data.getJSONObject("data");
        JSONObject structure = data.getJSONObject("structure");
        CartContext old = engine.getContext();
        CartStructure oldStructure = engine.getStructure();
        CartContext context = new CartContext();
        CartStructure out = new CartStructure();
        // Append takes effect only when the engine already holds both a context and a structure.
        // Otherwise the page replaces everything, as a plain parse would. The footer is never
        // carried over: each answer's footer replaces it.
        if (append && old != null && oldStructure != null) {
            context.componentIndex.putAll(old.componentIndex);
            context.components.addAll(old.components);
            context.output.addAll(old.output);
            out.header.addAll(oldStructure.header);
            out.body.addAll(oldStructure.body);
        }
        DataProcessResult result = new DataProcessResult();
        List<CartComponent> header = new ArrayList<CartComponent>();
        List<CartComponent> footer = new ArrayList<CartComponent>();
        List<CartComponent> body = new ArrayList<CartComponent>();
        // A missing "structure" or "root" leaves the body empty. The engine then gets a context
        // with no new components and an empty footer.
        JSONArray roots = structure == null ? null : structure.getJSONArray("root");
        for (int i = 0; roots != null && i < roots.size(); i++) {
            // read adds the root and every descendant to body in pre-order. Only the root itself
            // is then moved below, so the children of a root banner stay in the body.
            CartComponent c = read(roots.getString(i), null, comps, structure, context, body);
            // This per-root count is overwritten at the end by the size of the index.
            result.componentCount++;
            ComponentTag tag = ComponentTag.getComponentTagByDesc(c.getTag());
            if (tag == ComponentTag.BANNER || tag == ComponentTag.LABEL) {
                body.remove(c);
                header.add(c);
            } else if (tag == ComponentTag.FOOTER) {
                body.remove(c);
                footer.add(c);
            }
        }
        // Rules run only on this page's body. Earlier pages' output was already ruled and is
        // appended to as it is.
        List<CartComponent> output = applyRules(body);
        context.output.addAll(output);
        context.components.addAll(output);
        out.body.addAll(output);
        // On append the old header is kept unless it was empty. For example, if both page one and
        // page two have a banner, page one's stays.
        if (!append || out.header.isEmpty()) {
            out.header = header;
        }
        out.footer = footer;
        context.pageMeta = data.getJSONObject("pageMeta");
        context.extraData = data.getJSONObject("extraData");
        context.features = data.getJSONObject("controlParas");
        engine.setParsed(context, out, data.getJSONObject("globalSettings"));
        // With append this counts the components of every page, because the index was copied from
        // the old context. A key seen again is counted once.
        result.componentCount = context.componentIndex.size();
        return result;
    }

    private CartComponent read(String key, CartComponent parent, JSONObject comps, JSONObject structure,
            CartContext context, List<CartComponent> body) {
        JSONObject json = comps.getJSONObject(key);
        CartComponent c = create(json);
        c.parent = parent;
        if (parent != null) {
            parent.children.add(c);
        }
        // A repeated key replaces the earlier component in the index, while body keeps both.
        context.componentIndex.put(key, c);
        body.add(c);
        JSONArray children = structure.getJSONArray(key);
        for (int i = 0; children != null && i < children.size(); i++) {
            read(children.getString(i), c, comps, structure, context, body);
        }
        return c;
    }

    private static CartComponent create(JSONObject json) {
        // Tags without a class of their own become a plain CartComponent, which a rule can still
        // match by its tag.
        switch (ComponentTag.getComponentTagByDesc(json.getString("tag"))) {
            case BANNER:
                return new BannerComponent(json);
            case LABEL:
                return new LabelComponent3(json);
            case BUNDLE:
                return new BundleComponent(json);
            case SHOP:
                return new ShopComponent(json);
            case GROUP:
                return new GroupComponent(json);
            case ITEM:
                return new ItemComponent(json);
            case PROMOTION:
                return new PromotionComponent(json);
            case FOOTER:
                return new FooterComponent(json);
            default:
                return new CartComponent(json);
        }
    }

    /**
     * Each component is passed alone to its tag's rule, which returns what replaces it: none, one
     * or several components. Components with no rule pass through unchanged. For example, body
     * [shop, item] with a rule only for items gives [shop] followed by the item rule's result.
     */
    private List<CartComponent> applyRules(List<CartComponent> body) {
        Map<ComponentTag, SplitJoinRule> rules = engine.getRules();
        List<CartComponent> output = new ArrayList<CartComponent>();
        for (CartComponent c : body) {
            SplitJoinRule rule = rules.get(ComponentTag.getComponentTagByDesc(c.getTag()));
            if (rule == null) {
                output.add(c);
            } else {
                output.addAll(rule.execute(Collections.singletonList(c)));
            }
        }
        return output;
    }

    /** The items whose group has the given id. */
    public List<ItemComponent> getItemsByGroupId(String groupId) {
        List<ItemComponent> items = new ArrayList<ItemComponent>();
        for (ItemComponent item : engine.getAllItems()) {
            // Uses the item's nearest enclosing GroupComponent. Items outside any group are
            // skipped.
            GroupComponent group = CartFlags.findGroup(item);
            if (group != null && group.getGroupId().equals(groupId)) {
                items.add(item);
            }
        }
        return items;
    }

    /** The items of the bundle with the given key or id. */
    public List<ItemComponent> getItemComponents(String bundleKey) {
        CartContext context = engine.getContext();
        if (context != null) {
            for (CartComponent c : context.componentIndex.values()) {
                // bundleKey must not be null. It matches either a bundle's full component key or
                // its id, and the first match in index order wins. The result is an empty list
                // when nothing matches or no context is loaded.
                if (c instanceof BundleComponent && (bundleKey.equals(c.getKey()) || bundleKey.equals(c.getId()))) {
                    return CartFlags.itemsUnder(c);
                }
            }
        }
        return new ArrayList<ItemComponent>();
    }
}
