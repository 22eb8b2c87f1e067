/*
 * Reads a rows array of arrays from fields; missing rows count as zero rows.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;

/** table: fields rows[[cell...]...]. */
public class TableComponent extends Component2 {
    private JSONArray rows() {
        JSONArray rows = fields.getJSONArray("rows");
        return rows == null ? new JSONArray() : rows;
    }

    public int getRowCount() {
        return rows().size();
    }

    public int getColumnCount(int row) {
        // The row and column must be in range; an out-of-range index throws instead of returning
        // null.
        return ((JSONArray) rows().get(row)).size();
    }

    public TableCell getCell(int row, int column) {
        return new TableCell(((JSONArray) rows().get(row)).getJSONObject(column));
    }
}
