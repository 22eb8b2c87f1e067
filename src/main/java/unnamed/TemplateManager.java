/*
 * Holds the order templates in static maps. updateTemplates parses a JSON with the five keys in
 * TEMPLATE_KEYS into templatesByKey, refreshInfoMaps then derives code-to-BasicInfo lookup maps
 * from it, and getEvent2, getBasicInfoList and getInfoMap read those maps. Tab templates come from
 * TemplateLoader when the singleton is first built, and template updates do not touch them. The
 * info maps change only in refreshInfoMaps, so it must run after a successful update before
 * getInfoMap and isReady reflect the new templates.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.BasicTemplate;
import com.taobao.order.template.Templates;
import com.taobao.order.template.event.EventTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p/>
 * 管理order相关的模板文件
 */
public class TemplateManager {

    private static TemplateManager instance;

    private static final String TAG = TemplateManager.class.getSimpleName();

    //保存不同模块的模板类型的key值
    public static final String[] TEMPLATE_KEYS = {"outterurl", "event", "suborderop",
            "orderop", "batchop"};

    //保存不同模块的模板类型{key key对应不同模板类型}
    private static Map<String, Templates> templatesByKey = new HashMap<String, Templates>();

    //主订单模板
    private static Map<String, BasicInfo> orderOpInfos = new HashMap<String, BasicInfo>();
    //外部链接模板
    private static Map<String, BasicInfo> outterUrlInfos = new HashMap<String, BasicInfo>();
    //子订单模板
    private static Map<String, BasicInfo> subOrderOpInfos = new HashMap<String, BasicInfo>();
    //批量处理模板
    private static Map<String, BasicInfo> batchOpInfos = new HashMap<String, BasicInfo>();
    //tabs模板
    private static Map<String, BasicInfo> tabInfos = new HashMap<String, BasicInfo>();

    private static ArrayList<BasicInfo> tabList = new ArrayList<BasicInfo>();

    /**
     * Synchronized, so concurrent first calls build one instance and load the tabs once.
     */
    public static synchronized TemplateManager getInstance() {
        if (instance == null) {
            instance = new TemplateManager();
        }
        return instance;
    }

    private TemplateManager() {
        loadTabs();
    }

    private void loadTabs() {
        // The loader's list replaces tabList, and tabInfos is built from that same list, so the
        // two stay consistent.
        if (null == tabList || tabList.isEmpty()) {
            tabList = TemplateLoader.loadTabList();
            tabInfos = TemplateLoader.toInfoMap(tabList);
        }
    }

    private boolean isTemplateMapEmpty() {
        if (null == templatesByKey || templatesByKey.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 获取{@link BasicInfo}列表
     *
     * @param key 标签
     * @return 对应的基本信息列表
     */
    public ArrayList<BasicInfo> getBasicInfoList(final String key) {
        ArrayList<BasicInfo> basicInfoArrayList = null;
        if (!TextUtils.isEmpty(key)) {
            // "tabs" is served from the loader list. Any other key returns a list only when its
            // parsed template is a BasicTemplate; a missing key or an empty key gives null.
            if ("tabs".equals(key)) {
                basicInfoArrayList = tabList;
            } else {
                Templates templates = templatesByKey.get(key);
                if (templates instanceof BasicTemplate) {
                    basicInfoArrayList = ((BasicTemplate) templates).templates;
                }
            }
        }
        return basicInfoArrayList;
    }

    private Map<String, BasicInfo> buildInfoMap(final String key) {
        Map<String, BasicInfo> infoMap = new ConcurrentHashMap<String, BasicInfo>();
        // Returns an empty map when nothing has been parsed or the key is absent. Infos that are null or
        // have an empty code are skipped. For duplicate codes the last one wins.
        if (!isTemplateMapEmpty() && !TextUtils.isEmpty(key) && templatesByKey.containsKey(key)) {
            Templates value = templatesByKey.get(key);
            if (value instanceof BasicTemplate) {
                ArrayList<BasicInfo> infoList = ((BasicTemplate) value).templates;
                for (BasicInfo info : infoList) {
                    if (null != info && !TextUtils.isEmpty(info.code)) {
                        infoMap.put(info.code, info);
                    }
                }
            }
        }
        return infoMap;
    }

    /**
     * 获取对应的模板
     *
     * @param key 模板的标签
     * @return {@link BasicInfo}对应数据
     */
    public Map<String, BasicInfo> getInfoMap(final String key) {
        Map<String, BasicInfo> infoMap = null;
        if (!TextUtils.isEmpty(key)) {
            if ("tabs".equals(key)) {
                infoMap = tabInfos;
            } else if (TEMPLATE_KEYS[0].equals(key)) {
                infoMap = outterUrlInfos;
            } else if (TEMPLATE_KEYS[2].equals(key)) {
                infoMap = subOrderOpInfos;
            } else if (TEMPLATE_KEYS[3].equals(key)) {
                infoMap = orderOpInfos;
            } else if (TEMPLATE_KEYS[4].equals(key)) {
                infoMap = batchOpInfos;
            }
        }
        return infoMap;
    }

    /**
     * 获取事件eventId类型的模板
     *
     * @param eventId 参数
     * @return 模板
     */
    public OrderEvent getEvent2(final String eventId) {
        OrderEvent event = null;
        if (!TextUtils.isEmpty(eventId)) {
            //判断是否初始化了模板
            if (!isTemplateMapEmpty() && templatesByKey.containsKey("event")) {
                Templates templates = templatesByKey.get("event");
                if (templates instanceof EventTemplate) {
                    event = ((EventTemplate) templates).getEvent(eventId);
                } else {
                    OrderLogger.log(TAG, "getEventByEventId no eventId:" + eventId);
                }
            } else {
                OrderLogger.log(TAG, "getEventByEventId no event map");
            }
        }
        return event;
    }

    /**
     * 更新order相关的模板
     *
     * @param jsonDataObj 模板的json数据
     * @return true 更新成功 否则为 false
     */
    public boolean updateTemplates(final JSONObject jsonDataObj) {
        boolean updateResult = false;
        // On an incomplete template set, the parsed map and the four info maps are cleared so that
        // no partial data remains; tabInfos is kept.
        if (null == jsonDataObj) {
            OrderLogger.log(TAG, " template String is null");
        } else if (!parseTemplates(jsonDataObj)) {
            OrderLogger.log(TAG, "template lack content");
            templatesByKey.clear();
            outterUrlInfos.clear();
            subOrderOpInfos.clear();
            orderOpInfos.clear();
            batchOpInfos.clear();
        } else {
            updateResult = true;
        }

        return updateResult;
    }

    /**
     * 判断模板是否可用
     *
     * @return true 可用 否者为 false
     */
    public boolean isReady() {
        // Ready means all four info maps have entries and an event template exists. Right after
        // updateTemplates, the info maps still hold their earlier contents until refreshInfoMaps
        // runs.
        if (outterUrlInfos.size() > 0 && subOrderOpInfos.size() > 0 && orderOpInfos.size() > 0 && batchOpInfos.size() > 0
                && templatesByKey.size() > 0 && templatesByKey.containsKey("event") && templatesByKey.get("event") != null) {
            return true;
        }
        return false;
    }

    /**
     * 解析json
     *
     * @param jsonDataObj json数据
     * @return true 解析成功 否者为 false
     */
    private boolean parseTemplates(final JSONObject jsonDataObj) {
        boolean updateResult = false;
        Templates value;
        // Parsing fills a fresh map and replaces templatesByKey with it in one assignment, even
        // when a key later turns out to be missing; updateTemplates then clears it.
        Map<String, Templates> newMap = new ConcurrentHashMap<String, Templates>();
        try {
            for (int i = 0; i < TEMPLATE_KEYS.length; i++) {
                if (jsonDataObj.containsKey(TEMPLATE_KEYS[i])) {
                    // "event" goes through its own parser, which yields an EventTemplate. The
                    // other keys are bound directly to BasicTemplate by fastjson.
                    if (TEMPLATE_KEYS[i].equals("event")) {
                        value = EventTemplate.parseTemplate(jsonDataObj.getJSONObject(TEMPLATE_KEYS[i]));
                    } else {
                        value = jsonDataObj.getObject(TEMPLATE_KEYS[i], BasicTemplate.class);
                    }
                    if (value != null) {
                        newMap.put(TEMPLATE_KEYS[i], value);
                    }
                }
            }

            templatesByKey = newMap;

            // Every key in TEMPLATE_KEYS must be present with a non-null value. For example, a
            // JSON lacking "batchop" is logged and returns false.
            for (int i = 0; i < TEMPLATE_KEYS.length; i++) {
                if (!templatesByKey.containsKey(TEMPLATE_KEYS[i])) {
                    OrderLogger.log(TAG, " template lack " + TEMPLATE_KEYS[i]);
                    return updateResult;
                }
            }
            updateResult = true;
        } catch (Exception e) {
            // An exception during parsing also returns false, after being logged.
            OrderLogger.log(TAG, "updateTemplateMapByJson parse json exception");
        }
        return updateResult;
    }

    /**
     * 刷新map
     */
    public void refreshInfoMaps() {
        // Index 1 ("event") is skipped because events are looked up through EventTemplate, not by
        // code.
        outterUrlInfos = buildInfoMap(TEMPLATE_KEYS[0]);
        subOrderOpInfos = buildInfoMap(TEMPLATE_KEYS[2]);
        orderOpInfos = buildInfoMap(TEMPLATE_KEYS[3]);
        batchOpInfos = buildInfoMap(TEMPLATE_KEYS[4]);
    }

}
