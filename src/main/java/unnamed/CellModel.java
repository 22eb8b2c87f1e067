/*
 * Holds one cell of order-detail data, built in one of three ways: from a type enum, from a raw
 * type string, or from a JSON object. For a JSON object, "cellType" is read as both text and enum,
 * and each entry of "cellData" becomes a component through the factory. Callers then look up
 * components by type (and, for BIZ, also by tag) or append more. A storage component can be
 * attached, and the model only stores and returns it.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.cell.CellType;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 订单详情的 基类bean
 */
public class CellModel {
    private String cellTypeString;
    private CellType cellType;
    private List<Component> components;
    private JSONObject data;

    private StorageComponent storageComponent;

    /**
     * 按类型构造
     *
     * @param cellType
     */
    public CellModel(CellType cellType) {
        this.cellType = cellType;
    }

    public CellModel(String cellTypeString) {
        this.cellTypeString = cellTypeString;
    }

    /**
     * A null data object leaves every field null. If "cellData" is missing, the component list
     * stays null until addComponent creates it.
     */
    public CellModel(JSONObject data) {
        this.data = data;
        if (data != null) {
            cellTypeString = data.getString("cellType");
            // cellTypeString keeps the raw text, so getCellTypeDesc can still answer when this
            // lookup yields null.
            cellType = CellType.getComponentTypeByDesc(data.getString("cellType"));
            JSONArray jsonArray = data.getJSONArray("cellData");
            if (jsonArray != null) {
                components = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        // An exception while building one entry drops only that entry, and the
                        // loop continues with the next one.
                        try {
                            Component component = ComponentFactory.create(jsonObject);
                            // holder 类型的 cell 在无法创建时退回为普通 Component
                            if (component == null && CellType.HOLDER == cellType) {
                                component = new Component(jsonObject);
                            }
                            // For a non-holder cell, a null from the factory is still added, so
                            // the list can contain nulls. findComponent skips them.
                            components.add(component);
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }

    }

    public void setStorageComponent(StorageComponent storageComponent) {
        this.storageComponent = storageComponent;
    }

    public StorageComponent getStorageComponent() {
        return storageComponent;
    }

    /**
     * Returns the first component whose type matches. For BIZ, the component's tag must also equal
     * tag.desc, so tag must be non-null in that case. Returns null when nothing matches or the
     * list is null or empty.
     */
    public Component findComponent(ComponentType componentType, ComponentTag tag) {
        Component result = null;
        if (components != null && components.size() > 0) {
            for (Component component : components) {
                if (component != null && component.getType() == componentType) {
                    if (componentType == ComponentType.BIZ) {
                        if (tag.desc.equals(component.getTag())) {
                            result = component;
                            break;
                        }
                    } else {
                        result = component;
                        break;
                    }
                }
            }
        }
        return result;
    }

    public String getCellTypeDesc() {
        return cellType != null ? cellType.desc.toString() : cellTypeString;
    }

    public JSONObject getData() {
        return data;
    }

    public CellType getCellType() {
        return cellType;
    }

    public List<Component> getComponents() {
        return components;
    }

    /**
     * Creates the list lazily, so a model built from a type or a string gets one on its first add.
     */
    public void addComponent(Component component) {
        if (components == null) {
            components = new ArrayList<>();
        }
        components.add(component);
    }
}
