/*
 * Pulls order view models out of a response JSON whose payload sits two levels down, under "data"
 * and then "data" again. parseMainOrderCells walks the "group" array and builds one MainCell per
 * key, folding sub-item components into a head cell and sharing the storage cell's component with
 * the other cells. parsePageComponent and parseCell each read a single entry from the nested
 * "meta" object; parseCell serves both the template and the gallery lookups. All methods are
 * static and return null when an expected level is missing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.cell.CellType;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TemplateComponent;

import java.util.ArrayList;
import java.util.List;

public class OrderDataParser {

    /**
     * 解析主流程数据
     * @param data 主流程数据
     * @return 主流程cell列表
     */
    public static List<MainCell> parseMainOrderCells(JSONObject data, String apiNameTag) {
        // Null is returned when either "data" level or the "group" array is missing, while an
        // empty group gives an empty list.
        List<MainCell> mainOrderCells = null;
        data = data.getJSONObject("data");
        if (null == data) {
            return mainOrderCells;
        }

        //从data提取出所需的data数据，也就是解析过程的真正的data
        data = data.getJSONObject("data");
        if (null == data) {
            return mainOrderCells;
        }

        mainOrderCells = new ArrayList<MainCell>();
        //这个api返回的数据是一个JSONArray
        JSONArray group = data.getJSONArray("group");
        if (null == group) {
            return null;
        }

        /**
         * 遍历这个JSONArray的每一个JSON，每个key对应一个主订单的cell列表
         */
        for (int index = 0; index < group.size(); index++) {
            JSONObject base = group.getJSONObject(index);
            if (null == base) {
                continue;
            }

            // Every key of every group entry yields one MainCell, even when its array holds no
            // cells. Keys whose array is null are skipped.
            for (String key : base.keySet()) {
                CellModel head = null;
                MainCell mainOrderCell = new MainCell();
                JSONArray array = base.getJSONArray(key);
                if (null == array) {
                    continue;
                }

                for (int j = 0; j < array.size(); j++) {
                    CellModel orderCell = new CellModel(array.getJSONObject(j));
                    CellType cellType = orderCell.getCellType();
                    // head records the latest HEAD cell, so a following SUB cell knows there is a
                    // head to attach to. It is reset after one attachment, so only the first SUB
                    // after each head has its item merged.
                    if (CellType.HEAD == cellType) {
                        head = orderCell;
                    }

                    // The SUB cell itself is still added as a child further down; only its item
                    // component is also copied onto a head.
                    if (CellType.SUB == cellType && null != head) {
                        //将sub类型的orderCell放入head orderCell
                        ItemComponent itemComponent = (ItemComponent) orderCell.findComponent(ComponentType.BIZ,ComponentTag.ITEM);
                        List<CellModel> newOrderCells = mainOrderCell.getChildren();
                        // The item component goes to the first HEAD cell already in the children
                        // list, searched from the start.
                        for (CellModel newCell : newOrderCells) {
                            if (newCell.getCellType() == CellType.HEAD) {
                                newCell.addComponent(itemComponent);
                                head = null;
                                break;
                            }
                        }
                    }

                    //解析storage-cell
                    if (CellType.STORAGE == cellType) {
                        // The storage cell is never added as a child. Its component becomes the
                        // one shared storage for this MainCell.
                        StorageComponent storageComponent = (StorageComponent) orderCell.findComponent(ComponentType.BIZ,ComponentTag.STORAGE);
                        //打一个标记----在执行操作时需要api的协议依据
                        storageComponent.setApiTag(apiNameTag);
                        mainOrderCell.setStorageComponent(storageComponent);
                    } else {
                        //将MainCell中的storageComponent赋值给其他的CellModel
                        orderCell.setStorageComponent(mainOrderCell.getStorageComponent());
                        mainOrderCell.addChild(orderCell);
                    }
                }
                //把所有的mainOrderCell组合到mainOrderCells中
                mainOrderCells.add(mainOrderCell);
            }
        }
        return mainOrderCells;
    }

    /**
     * 将json解析成PageComponent
     *
     * @param data 解析主流程
     * @return PageComponent
     */
    public static PageComponent parsePageComponent(JSONObject data) {
        PageComponent pageComponent = null;
        // Any exception while reading is logged and swallowed, leaving the result null.
        try {
            JSONObject meta = null;
            JSONObject page = null;
            JSONObject jsonData = data.getJSONObject("data");
            if (null != jsonData) {
                jsonData = jsonData.getJSONObject("data");
                if (null != jsonData) {
                    meta = jsonData.getJSONObject("meta");
                    if (null != meta) {
                        page = meta.getJSONObject("page");
                        if (null != page) {
                            pageComponent = new PageComponent(page);
                        }
                    }
                }
            }
        } catch (Exception e) {
            OrderLogger.log("OrderProcessor", "parse json pageComponent is fail data:" + data.toString());
        }
        return pageComponent;
    }

    /**
     * 将{@link JSONObject}转换成{@link TemplateComponent}
     *
     * @param data 参数
     * @return 结果
     */
    public static TemplateComponent parseTemplateComponent(JSONObject data) {
        // Reads meta.template as a cell and then takes its BIZ/TEMPLATE component, which is null
        // when the cell has none.
        CellModel cellModel = parseCell("template", data);
        return null == cellModel ? null : (TemplateComponent) cellModel.findComponent(ComponentType.BIZ, ComponentTag.TEMPLATE);
    }

    /**
     * 将{@link JSONObject}转换为{@link CellModel}
     *
     * @param data 商品图数据
     * @return 结果
     */
    public static CellModel parseGalleryCell(JSONObject data) {
        return parseCell("gallery", data);
    }

    /**
     * Returns null for an empty tag, null data, any missing level of data.data.meta.<tag>, or a
     * parse exception, which is logged.
     */
    private static CellModel parseCell(String tag, JSONObject data) {
        CellModel cellModel = null;
        if (!TextUtils.isEmpty(tag) && null != data) {
            try {
                JSONObject meta = null;
                JSONObject cell = null;
                JSONObject jsonData = data.getJSONObject("data");
                if (null != jsonData) {
                    jsonData = jsonData.getJSONObject("data");
                    if (null != jsonData) {
                        meta = jsonData.getJSONObject("meta");
                        if (null != meta) {
                            cell = meta.getJSONObject(tag);
                            if (null != cell) {
                                cellModel = new CellModel(cell);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                OrderLogger.log("OrderProcessor", "parse " + tag + "json fail data:" + data.toString());
            }
        }
        return cellModel;
    }
}
