/*
 * Fills the shared CellHolderIndexImp singleton with one holder factory per cell type, keyed by
 * each CellType's desc string. Each entry goes through registerIfAbsent, which adds only when the
 * index reports -1 for that descriptor. A descriptor that is already mapped therefore keeps its
 * earlier factory, and the first registration for a key wins.
 */
package unnamed;

import com.taobao.android.order.kit.component.biz.HeadHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.order.cell.CellType;

public class CellHolderRegistry {
    public static void registerCellHolders() {
        // Each line below builds a new factory instance before the presence check, so a factory is
        // still constructed even when its descriptor is already taken and it is then dropped.
        CellHolderIndexImp index = CellHolderIndexImp.INSTANCE;
        registerIfAbsent(index, CellType.HEAD.desc, new HeadHolder.Factory());
        registerIfAbsent(index, CellType.SUB.desc, new GoodsItemHolder.GoodsItemHolderFactory());
        registerIfAbsent(index, CellType.PAY.desc, new OrderPayCell.Factory());
        registerIfAbsent(index, CellType.STATUS.desc, new StatusCell.Factory());
        registerIfAbsent(index, CellType.ORDER_OP.desc, new OperateCell.OperateCellFactory());
        registerIfAbsent(index, CellType.ITEM_DIVIDER_BG.desc, new RainbowDividerHolder.RainbowDividerFactory());
        registerIfAbsent(index, CellType.ADDRESS.desc, new AddressHolder.AddressFactory());
        registerIfAbsent(index, CellType.LABEL.desc, new LabelHolder.LabelFactory());
        registerIfAbsent(index, CellType.MEMO.desc, new MemoCell.MemoCellFactory());
        registerIfAbsent(index, CellType.ORDER_INFO.desc, new OrderInfoCell.OrderInfoCellFactory());
        registerIfAbsent(index, CellType.PAY_DETAIL.desc, new PayDetailCell.PayDetailCellFactory());
        registerIfAbsent(index, CellType.PAY_DETAIL_V2.desc, new PayDetailV2Cell.PayDetailV2CellFactory());
        registerIfAbsent(index, CellType.SELLER.desc, new SellerCell.Factory());
        registerIfAbsent(index, CellType.TALK_SELLER.desc, new TalkSellerHolder.TalkSellerHolderFactory());
        registerIfAbsent(index, CellType.STEP.desc, new StepCell.Factory());
        registerIfAbsent(index, CellType.LOGISTICS.desc, new LogisticsHolder.LogisticsFactory());
        registerIfAbsent(index, CellType.BUNDLE_DIVIDER.desc, new BundleDividerHolder.BundleDividerFactory());
        registerIfAbsent(index, CellType.LINE_DIVIDER.desc, new LineDividerHolder.LineDividerFactory());
        registerIfAbsent(index, CellType.GALLERY.desc, new GalleryHolder.GalleryFactory());
        registerIfAbsent(index, CellType.ITEM_DIVIDER.desc, new ItemDividerHolder.ItemDividerFactory());
        registerIfAbsent(index, CellType.ORDER_TIMEOUT.desc, new TimeoutCell.TimeoutCellFactory());
    }

    /**
     * A return of -1 from index.type is read as "not registered"; any other value leaves the
     * existing mapping untouched and discards the given factory. Because the method is public,
     * callers can register their own factory for a descriptor first, and the defaults above will
     * then skip it.
     */
    public static void registerIfAbsent(CellHolderIndexImp index, String cellDesc, HolderFactory factory) {
        if (index.type(cellDesc) == -1) {
            index.add(cellDesc, factory);
        }
    }
}
