// Stand-in for Room's SQLite helpers (execSQL, closeFinally, getColumnIndexOrThrow, TableInfo.read) under the made-up name q0.g_2.
package q0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s0.a_2;
import s0.c_2;

/** e = execSQL, b = close a statement after an optional error, f = getColumnIndexOrThrow, g = the table's live shape. */
public final class g_2 {
    private g_2() {}

    public static void e(a_2 connection, String sql) {
        connection.database.execSQL(sql);
    }

    /**
     * Only a RuntimeException from close is added to cause here, while Kotlin's closeFinally
     * catches any Throwable.
     */
    public static void b(c_2 statement, Throwable cause) {
        try {
            statement.close();
        } catch (RuntimeException closeError) {
            if (cause == null) {
                throw closeError;
            }
            cause.addSuppressed(closeError);
        }
    }

    public static int f(c_2 statement, String name) {
        return statement.columnIndex(name);
    }

    public static l_2 g(a_2 connection, String table) {
        SQLiteDatabase database = connection.database;
        String[] args = {table};
        Map<String, i> columns = new LinkedHashMap<>();
        try (Cursor c = database.rawQuery("SELECT name, type, \"notnull\", pk, dflt_value FROM pragma_table_info(?)", args)) {
            while (c.moveToNext()) {
                columns.put(c.getString(0), new i(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(3), c.getString(4), 2));
            }
        }
        Set<String> foreignKeys = new LinkedHashSet<>();
        // Each row becomes one string and the on_update/on_delete actions are dropped, unlike
        // Room's TableInfo.read, which groups multi-column keys by id and keeps both.
        try (Cursor c = database.rawQuery("SELECT \"table\", \"from\", \"to\" FROM pragma_foreign_key_list(?)", args)) {
            while (c.moveToNext()) {
                foreignKeys.add(c.getString(1) + " -> " + c.getString(0) + "." + c.getString(2));
            }
        }
        Set<k_2> indices = new LinkedHashSet<>();
        try (Cursor c = database.rawQuery("SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", args)) {
            while (c.moveToNext()) {
                List<String> names = new ArrayList<>();
                List<String> orders = new ArrayList<>();
                try (Cursor x = database.rawQuery("SELECT name, \"desc\" FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", new String[]{c.getString(0)})) {
                    while (x.moveToNext()) {
                        names.add(x.getString(0));
                        orders.add(x.getInt(1) != 0 ? "DESC" : "ASC");
                    }
                }
                indices.add(new k_2(c.getString(0), c.getInt(1) != 0, names, orders));
            }
        }
        return new l_2(table, columns, foreignKeys, indices);
    }
}
