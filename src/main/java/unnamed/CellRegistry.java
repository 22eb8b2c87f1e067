/*
 * Fills the shared cell holder index with one OrderCell factory for each "order" cell type known
 * to the template manager, once the templates are ready.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.order.kit.render.CellHolderIndexImp;

public class CellRegistry {
    public static boolean registered = false;
    public synchronized static void registerCells(Context context) {
        // Registration happens at most once while registered stays true; if templates are not
        // ready, the call does nothing and can be repeated later.
        if (!registered && OrderTemplateManager.getInstance().isReady()) {
            CellHolderIndexImp indexImp = CellHolderIndexImp.INSTANCE;
            // Clearing first leaves only the current cell types in the index.
            indexImp.clear();
            OrderTemplateConfig.setLocale(LocaleHelper.getLocale());
            OrderTemplateManager orderTemplateManager = OrderTemplateManager.getInstance();
            for (String cellType : orderTemplateManager.getCellTypes(context, "order")) {
                indexImp.add(cellType, new OrderCell.OrderCellFactory(cellType));
            }
            registered = true;
        }
    }
}
