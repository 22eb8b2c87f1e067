/*
 * Top-level order cell that always reports the MAIN type and keeps an ordered list of child cells,
 * created on first insert. Its storage component is kept in its own field, so the superclass field
 * stays unset.
 */
package unnamed;

import com.taobao.order.cell.CellType;
import com.taobao.order.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情的 bean
 */
public class MainCell extends CellModel {
    private StorageComponent component;
    private List<CellModel> children;

    public MainCell() {
        super(CellType.MAIN);
    }

    @Override
    public StorageComponent getStorageComponent() {
        return component;
    }

    @Override
    public void setStorageComponent(StorageComponent component) {
        this.component = component;
    }

    public List<CellModel> getChildren() {
        return children;
    }

    public void addChild(CellModel child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        addChildAt(child, children.size());
    }

    /**
     * Null children are ignored. Index must lie between 0 and the current size, or ArrayList
     * throws.
     */
    public void addChildAt(CellModel child, int index) {
        if(child != null){
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(index, child);
        }
    }

    @Override
    public CellType getCellType() {
        return CellType.MAIN;
    }
}
