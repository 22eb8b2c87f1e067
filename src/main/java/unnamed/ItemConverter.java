/*
 * Turns either a whole CellModel list or a single CellModel into a filtered list of CellModel.
 */
package unnamed;

import java.util.List;

public interface ItemConverter {

    List<CellModel> filterAll(List<CellModel> list);

    List<CellModel> filter(CellModel model);

}
