// Stand-in for androidx.sqlite's SQLiteConnection under the made-up name s0.a_2, over android.database.sqlite: J = prepare.
package s0;

import android.database.sqlite.SQLiteDatabase;

public final class a_2 {
    public final SQLiteDatabase database;

    public a_2(SQLiteDatabase database) {
        this.database = database;
    }

    public c_2 J(String sql) {
        return new c_2(database, sql);
    }
}
