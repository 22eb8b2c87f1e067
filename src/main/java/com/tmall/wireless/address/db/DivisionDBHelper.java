/*
 * Reads and writes administrative division rows in the DivisionInfo table of a local SQLite file.
 * Every read and write goes through openDatabase, which opens the file directly by its path and
 * caches the connection in a field that close() also releases. queryChildren builds a parent
 * filter, gets a cursor from queryDivisions, and readDivisions maps each row into a Division
 * through readDivision. replaceDivisions writes a batch inside one transaction. The open-helper
 * callbacks only log, so nothing here creates the DivisionInfo table; it must already exist in the
 * file.
 */
package com.tmall.wireless.address.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressLog;

public class DivisionDBHelper extends SQLiteOpenHelper {
    /**
     * Projection used by queryChildren; it is filled in the static block and holds all five
     * columns that readDivision looks up by name.
     */
    private static final String[] columns;
    private final Context context;
    /**
     * Cached connection shared by reads and writes; openDatabase opens it lazily and reopens it
     * after close().
     */
    private SQLiteDatabase database;

    public DivisionDBHelper(Context context) {
        // The name "tmdivisiondb" must match the path used in openDatabase, so the helper and the
        // direct open refer to the same file.
        super(context, "tmdivisiondb", null, 1);
        this.context = context;
    }

    /**
     * 查询parentCode的所有子节点
     *
     * @param parentCode 父节点代码
     * @return 子节点列表
     */
    public List<Division> queryChildren(String parentCode) throws AddressQueryException {
        // A null parent yields null rather than an empty list; readDivisions also returns null
        // when no rows match, so callers must treat null as "no children".
        if (parentCode == null) {
            return null;
        } else {
            // The parent code is bound as a "?" argument instead of being put into the SQL text.
            String where = String.format("%s=?", "parent");
            String whereArgs[] = {
                    parentCode
            };
            Cursor cursor = queryDivisions(columns, where, whereArgs);
            List<Division> results = readDivisions(cursor);
            if (cursor != null) {
                cursor.close();
            }
            return results;
        }
    }

    /**
     * 添加Division数据,数据库中不重复
     *
     * @param divisions 行政区划数据列表
     */
    public void replaceDivisions(List<Division> divisions) throws AddressQueryException {
        // If the database cannot be opened, this throws before any transaction begins.
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            for (Division division : divisions) {
                // REPLACE deletes and reinserts a row that clashes on a unique or primary key, so
                // whether a division is replaced rather than duplicated depends on the table's
                // constraints.
                String insertTpl = "REPLACE INTO %s (%s,%s,%s,%s,%s) VALUES (?,?,?,?,?)";
                String insertSQl = String.format(
                        insertTpl,
                        "DivisionInfo",
                        "divisionName",
                        "divisionCode",
                        "isLeaf",
                        "parent",
                        "post"
                );
                db.execSQL(
                        insertSQl,
                        new Object[]{
                                division.divisionName,
                                division.divisionCode,
                                division.isLeaf,
                                division.parent,
                                division.post
                        }
                );
            }
            // Without this mark, endTransaction in the finally block rolls back every row of the
            // batch. That includes the case where an exception other than SQLiteException escapes
            // the loop.
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            AddressLog.b("TMDivisionDBHelper", e.getMessage());
            // The whole batch has already been rolled back at this point; the SQLite error is kept
            // as the cause.
            throw new AddressQueryException("update data failed", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 查询Division数据列表
     *
     * @param columns       选择返回的字段名
     * @param where         条件
     * @param selectionArgs 条件参数
     * @return 查询结果
     */
    private Cursor queryDivisions(String columns[],
                                  String where,
                                  String selectionArgs[]) throws AddressQueryException {
        SQLiteDatabase db = openDatabase();
        try {
            // No ordering is requested, and the caller owns the returned cursor and must close it.
            return db.query("DivisionInfo", columns, where, selectionArgs, null, null, null);
        } catch (SQLiteException e) {
            AddressLog.b("TMDivisionDBHelper", e.getMessage());
            throw new AddressQueryException("query data failed", e);
        }
    }

    /**
     * 解析Division数据列表
     *
     * @param cursor 查询的Cursor
     * @return 解析后的Division列表
     */
    private ArrayList<Division> readDivisions(Cursor cursor) {
        // An empty result gives null, not an empty list.
        if (cursor == null || cursor.getCount() <= 0) {
            return null;
        }
        ArrayList<Division> divisions = new ArrayList<Division>();
        // A fresh cursor starts before the first row, so moveToNext visits every row once.
        while (cursor.moveToNext()) {
            Division division = readDivision(cursor);
            if (division != null) {
                divisions.add(division);
            }
        }
        return divisions;
    }

    /**
     * 解析一条Division信息
     *
     * @param cursor 读取的Cursor
     * @return 一个Division对象
     */
    private Division readDivision(Cursor cursor) {
        // Columns are looked up by name, so the order of the projection does not matter, but each
        // name must be in it.
        String divisionName = cursor.getString(cursor.getColumnIndex("divisionName"));
        String divisionCode = cursor.getString(cursor.getColumnIndex("divisionCode"));
        String parent = cursor.getString(cursor.getColumnIndex("parent"));
        String isLeaf = cursor.getString(cursor.getColumnIndex("isLeaf"));
        String post = cursor.getString(cursor.getColumnIndex("post"));
        // The constructor takes arguments as name, code, parent, isLeaf, post, which is not the
        // column order of the projection.
        return new Division(divisionName, divisionCode, parent, isLeaf, post);
    }

    /**
     * 打开数据库连接
     *
     * @return 已打开的数据库连接
     */
    private SQLiteDatabase openDatabase() throws AddressQueryException {
        // The connection is reopened both when it has never been opened and when close() has shut
        // it.
        if (database == null || !database.isOpen()) {
            {
                try {
                    database = SQLiteDatabase.openDatabase(
                            context.getDatabasePath("tmdivisiondb").getPath(),
                            null,
                            16
                    );
                } catch (SQLException e) {
                    throw new AddressQueryException("Failed to open database", e);
                }
            }
        }
        return database;
    }

    /**
     * 关闭数据库
     */
    @Override
    public void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        // The directly opened connection is closed above; this call releases whatever the base
        // helper itself holds.
        super.close();
    }

    /**
     * Only logs, so a fresh database file gets no tables from this helper.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        AddressLog.a("TMDivisionDBHelper", "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AddressLog.a("TMDivisionDBHelper", "onUpgrade");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
        AddressLog.a("TMDivisionDBHelper", "onDowngrade");
    }

    /**
     * 数据库创建监听器
     */
    public interface OnDBCreateListener {
        void oncreate();
    }


    static {
        columns = (new String[]{
                "divisionCode", "divisionName", "isLeaf", "parent", "post"
        });
    }
}
