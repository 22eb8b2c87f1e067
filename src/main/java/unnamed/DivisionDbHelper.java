/*
 * Stores and reads divisions in a local SQLite table, one row per division holding a code, name,
 * leaf flag, parent code and post code. All access goes through one SQLiteDatabase that
 * openDatabase opens from the app's database path and reuses until it is closed. queryChildren
 * looks up rows by parent code and turns them into Division objects. saveDivisions writes a batch
 * in one transaction. Database failures surface as AddressQueryException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.tmall.wireless.address.db.AddressQueryException;
import com.tmall.wireless.address.db.Division;

import java.util.ArrayList;
import java.util.List;

public class DivisionDbHelper extends SQLiteOpenHelper {
    public interface DivisionDbCallback {
    }

    private static final String TAG = "TMDivisionDBHelper";
    private static final String DATABASE_NAME = "tmdivisiondb";
    private static final int VERSION = 1;
    private static final String TABLE_NAME = "DivisionInfo";
    private static final String FIELD_DIVISIONCODE = "divisionCode";
    private static final String FIELD_DIVISIONNAME = "divisionName";
    private static final String FIELD_ISLEAF = "isLeaf";
    private static final String FIELD_PARENT = "parent";
    private static final String FIELD_POST = "post";

    private final Context context;
    /**
     * Opened lazily by openDatabase, shared by later calls and released by close.
     */
    private SQLiteDatabase database;

    private static final String[] COLUMNS = new String[]{
            FIELD_DIVISIONCODE,
            FIELD_DIVISIONNAME,
            FIELD_ISLEAF,
            FIELD_PARENT,
            FIELD_POST
    };

    public DivisionDbHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        this.context = context;
    }

    /**
     * Reopens when the handle is null or closed. The flags omit OPEN_CREATE, so a missing file
     * fails to open, and that SQLException is wrapped in AddressQueryException.
     */
    private SQLiteDatabase openDatabase() throws AddressQueryException {
        if (database == null || !database.isOpen()) {
            try {
                String path = context.getDatabasePath(DATABASE_NAME).getPath();
                database = SQLiteDatabase.openDatabase(
                        path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            } catch (SQLException e) {
                throw new AddressQueryException("Failed to open database", e);
            }
        }

        return database;
    }

    /**
     * Returns null both for a null parent and when no rows match, so callers must test for null
     * rather than for an empty list.
     */
    public List<Division> queryChildren(String parent) throws AddressQueryException {
        List<Division> children = null;
        if (parent != null) {
            String selection = FIELD_PARENT + "=?";
            String[] selectionArgs = new String[]{parent};
            Cursor cursor = queryDivisions(COLUMNS, selection, selectionArgs);
            children = readDivisions(cursor);

            // Closed here because readDivisions has already copied every row out.
            if (cursor != null) {
                cursor.close();
            }
        }

        return children;
    }

    /**
     * divisions must be non-null. All rows go into one transaction. REPLACE first deletes any row
     * that conflicts on a unique key, so saving a division again overwrites the stored row.
     */
    public void saveDivisions(List<Division> divisions)
            throws AddressQueryException {
        SQLiteDatabase database = openDatabase();
        database.beginTransaction();
        try {
            for (Division division : divisions) {
                // The column order here (name, code, isLeaf, parent, post) must match the order of
                // the bound values below.
                String sql = String.format("REPLACE INTO %s (%s,%s,%s,%s,%s) VALUES (?,?,?,?,?)",
                        TABLE_NAME, FIELD_DIVISIONNAME, FIELD_DIVISIONCODE, FIELD_ISLEAF, FIELD_PARENT, FIELD_POST);
                database.execSQL(sql, new Object[]{
                        division.divisionName,
                        division.divisionCode,
                        division.isLeaf,
                        division.parent,
                        division.post
                });
            }
            // Success is marked only after every row is written. endTransaction in finally then
            // commits; if any row fails, it rolls the whole batch back.
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            AddressLog.logError(TAG, e.getMessage());
            throw new AddressQueryException("update data failed", e);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Requests no grouping or ordering. The caller must close the returned cursor.
     */
    private Cursor queryDivisions(String[] columns, String selection,
                                  String[] selectionArgs) throws AddressQueryException {
        SQLiteDatabase database = openDatabase();
        Cursor cursor;
        try {
            String groupBy = null;
            String having = null;
            String orderBy = null;
            cursor = database.query(TABLE_NAME, columns, selection, selectionArgs,
                    groupBy, having, orderBy);
        } catch (SQLiteException e) {
            AddressLog.logError(TAG, e.getMessage());
            throw new AddressQueryException("query data failed", e);
        }
        return cursor;
    }

    /**
     * Returns null for a null or empty cursor, and otherwise every row in cursor order.
     */
    private ArrayList<Division> readDivisions(Cursor cursor) {
        ArrayList<Division> divisions = null;
        if (cursor != null && cursor.getCount() > 0) {
            divisions = new ArrayList<>();
            while (cursor.moveToNext()) {
                Division division = readDivision(cursor);
                if (division != null) {
                    divisions.add(division);
                }
            }
        }
        return divisions;
    }

    /**
     * Closes the handle from openDatabase before the base class closes any database it opened
     * itself.
     */
    @Override
    public void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        super.close();
    }

    /**
     * Columns are found by name, so their order in COLUMNS does not matter. Note that the Division
     * constructor takes parent before isLeaf.
     */
    private Division readDivision(Cursor cursor) {
        String divisionName = cursor.getString(cursor.getColumnIndex(FIELD_DIVISIONNAME));
        String divisionCode = cursor.getString(cursor.getColumnIndex(FIELD_DIVISIONCODE));
        String parent = cursor.getString(cursor.getColumnIndex(FIELD_PARENT));
        String isLeaf = cursor.getString(cursor.getColumnIndex(FIELD_ISLEAF));
        String post = cursor.getString(cursor.getColumnIndex(FIELD_POST));
        return new Division(divisionName, divisionCode, parent, isLeaf, post);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AddressLog.log(TAG, "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AddressLog.log(TAG, "onUpgrade");
    }

    /**
     * The base SQLiteOpenHelper implementation throws SQLiteException, so opening a database
     * stored with a newer version fails.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
        AddressLog.log(TAG, "onDowngrade");
    }
}
