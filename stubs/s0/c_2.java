// Stand-in for androidx.sqlite's SQLiteStatement under the made-up name s0.c_2, over an android.database Cursor.
package s0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** r = bindText(value, index), v = step, s = getText, u = getLong, B = getDouble, g = isNull; the query runs at the first step or column lookup. */
public final class c_2 {
    private final SQLiteDatabase database;
    private final String sql;
    private final List<String> arguments = new ArrayList<>();
    private Cursor cursor;

    c_2(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public void r(String value, int index) {
        while (arguments.size() < index) {
            arguments.add(null);
        }
        arguments.set(index - 1, value);
    }

    public boolean v() {
        return cursor().moveToNext();
    }

    public String s(int column) {
        return cursor.getString(column);
    }

    public long u(int column) {
        return cursor.getLong(column);
    }

    public double B(int column) {
        return cursor.getDouble(column);
    }

    public boolean g(int column) {
        return cursor.isNull(column);
    }

    public int columnIndex(String name) {
        return cursor().getColumnIndexOrThrow(name);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }

    private Cursor cursor() {
        if (cursor == null) {
            cursor = database.rawQuery(sql, arguments.toArray(new String[0]));
        }
        return cursor;
    }
}
