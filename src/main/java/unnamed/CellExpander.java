/*
 * Turns the source cell list into the flat row list the order view renders. filterAll passes each
 * source cell to filter, which expands it into zero or more rows: the cell itself, synthetic cells
 * split out of its components, and divider cells placed according to the cell type. filterAll then
 * keeps only rows whose type description is registered in CellHolderIndexImp, plus recommend and
 * logistics rows, which pass even when unregistered. Synthetic cells are given the source cell's
 * storage component so handlers further on can still tell which order they belong to.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.order.cell.CellType;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.RecommendHolderComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StorageComponent;

import java.util.ArrayList;
import java.util.List;

public class CellExpander implements ItemConverter {
    @Override
    public List<CellModel> filterAll(List<CellModel> originCellList) {
        List<CellModel> orderCellList = new ArrayList<>();
        // Null or empty input yields an empty list, never null.
        if (null != originCellList && originCellList.size() > 0) {
            for (CellModel cell : originCellList) {
                List<CellModel> orderCells = filter(cell);
                for (CellModel itemCell : orderCells) {
                    if (null != itemCell) {
                        String cellString = itemCell.getCellTypeDesc();

                        if (!TextUtils.isEmpty(cellString)) {
                            // type returns -1 for an unregistered description; such rows are
                            // dropped, as are null rows and rows with an empty description.
                            if (-1 != CellHolderIndexImp.INSTANCE.type(cellString) || CellType.RECOMMEND.desc.equals(cellString) || CellType.LOGISTICS.desc.equals(cellString)) {
                                orderCellList.add(itemCell);
                            }
                        }
                    }
                }
            }
        }
        return orderCellList;
    }
    
    @Override
    public List<CellModel> filter(CellModel originCell) {
        List<CellModel> orderCellList = new ArrayList<>();
        if (null != originCell) {
            switch (originCell.getCellType()) {
                // Each label component in a container becomes its own LABEL cell followed by a
                // line divider; other components are discarded and the container cell itself is
                // never emitted.
                case CONTAINER:
                    List<Component> componentList = originCell.getComponents();
                    if (null != componentList && componentList.size() > 0) {
                        for (Component component : componentList) {
                            if (null != component && component instanceof LabelComponent) {
                                LabelComponent labelComponent = (LabelComponent) component;
                                CellModel orderOpCell = new CellModel(CellType.LABEL);
                                orderOpCell.addComponent(labelComponent);
                                orderOpCell.setStorageComponent(originCell.getStorageComponent());
                                orderCellList.add(orderOpCell);
                                orderCellList.add(new CellModel(CellType.LINE_DIVIDER));
                            }
                        }
                    }
                    break;
                // A holder cell is resolved in priority order: logistics holder, then recommend
                // holder, then a cell typed by the first component's tag; each branch breaks as
                // soon as it has emitted.
                case HOLDER:
                    LogisticsHolderComponent holderComponent = (LogisticsHolderComponent) originCell.findComponent(ComponentType.BIZ, ComponentTag.LOGISTICS_HOLDER);
                    if (null != holderComponent) {
                        CellModel logisticsCell = new CellModel(CellType.LOGISTICS);
                        logisticsCell.addComponent(holderComponent);
                        logisticsCell.setStorageComponent(originCell.getStorageComponent());
                        // The logistics row is framed by line dividers above and below.
                        orderCellList.add(new CellModel(CellType.LINE_DIVIDER));
                        orderCellList.add(logisticsCell);
                        orderCellList.add(new CellModel(CellType.LINE_DIVIDER));
                        break;
                    }
                    RecommendHolderComponent recommendHolderComponent = (RecommendHolderComponent) originCell.findComponent(ComponentType.BIZ, ComponentTag.RECOMMEND_HOLDER);
                    if (null != recommendHolderComponent) {
                        CellModel recommendCell = new CellModel(CellType.RECOMMEND);
                        recommendCell.addComponent(recommendHolderComponent);
                        recommendCell.setStorageComponent(originCell.getStorageComponent());
                        // The recommend row gets a divider above only.
                        orderCellList.add(new CellModel(CellType.LINE_DIVIDER));
                        orderCellList.add(recommendCell);
                        break;
                    }

                    List<Component> components = originCell.getComponents();
                    if (null != components && components.size() > 0) {
                        // Only the first component's tag is used; the new cell carries no
                        // components, just the type derived from that tag and the storage
                        // component.
                        Component component = components.get(0);
                        String tagString = component.getTag();
                        CellModel holderCell = new CellModel(tagString);
                        holderCell.setStorageComponent(originCell.getStorageComponent());
                        orderCellList.add(holderCell);
                        break;
                    }
                    // A holder with none of these emits nothing.
                    break;
                //根据不同的展示信息，添加不同的间隔条
                case SELLER:
                case HEAD:
                    // Seller and head cells get a bundle divider above them.
                    orderCellList.add(new CellModel(CellType.BUNDLE_DIVIDER));
                    orderCellList.add(originCell);
                    break;
                case ORDER_INFO:
                    // Order info gets a bundle divider above and a line divider below.
                    orderCellList.add(new CellModel(CellType.BUNDLE_DIVIDER));
                    orderCellList.add(originCell);
                    orderCellList.add(new CellModel(CellType.LINE_DIVIDER));
                    break;
                case STATUS:
                    // The status cell is emitted regardless; what follows it depends on the status
                    // component: the rainbow background when isShowRainbowBar is true, a line
                    // divider otherwise, and nothing when the component is missing.
                    StatusComponent statusComponent = (StatusComponent) originCell.findComponent(ComponentType.BIZ, ComponentTag.STATUS);
                    orderCellList.add(originCell);
                    if (null != statusComponent) {
                        if (statusComponent.isShowRainbowBar()) {
                            orderCellList.add(new CellModel(CellType.ITEM_DIVIDER_BG));
                        } else {
                            orderCellList.add(new CellModel(CellType.LINE_DIVIDER));
                        }
                    }
                    break;
                case SUB:
                    orderCellList.add(originCell);
                    // Sub-order operations are split into a separate ORDER_OP row directly after
                    // the sub-order.
                    OrderOpComponent orderOpComponent = (OrderOpComponent) originCell.findComponent(ComponentType.BIZ, ComponentTag.SUB_ORDER_OP);
                    if (null != orderOpComponent) {
                        CellModel orderOpCell = new CellModel(CellType.ORDER_OP);
                        orderOpCell.addComponent(orderOpComponent);
                        orderOpCell.setStorageComponent(originCell.getStorageComponent());
                        orderCellList.add(orderOpCell);
                    }
                    ItemComponent itemComponent = (ItemComponent) originCell.findComponent(ComponentType.BIZ, ComponentTag.ITEM);
                    StorageComponent storageComponent = originCell.getStorageComponent();
                    //不是最后的一个商品
                    if (null != itemComponent && null != storageComponent.getSubOrderIds() && itemComponent.getIndex() != storageComponent.getSubOrderIds().size() - 1) {
                        orderCellList.add(new CellModel(CellType.ITEM_DIVIDER));
                    }
                    break;
                // Unknown cells are dropped entirely.
                case UNKNOWN:
                    break;
                case STEP:
                // These types get a bundle divider below instead of above.
                case PAY_DETAIL:
                case PAY_DETAIL_V2:
                    orderCellList.add(originCell);
                    orderCellList.add(new CellModel(CellType.BUNDLE_DIVIDER));
                    break;
                case BANNER:
                    // Banners are emitted with no divider.
                    orderCellList.add(originCell);
                    break;
                default:
                    // Any other type gets a line divider below.
                    orderCellList.add(originCell);
                    orderCellList.add(new CellModel(CellType.LINE_DIVIDER));
                    break;
            }
        }
        return orderCellList;
    }
}
