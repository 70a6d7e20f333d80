// Stand-in for Room's RoomDatabase under the made-up name l0.w_2, over one android.database.sqlite connection.
package l0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import persistence.TableTracker;
import storage.OpenDelegate;
import v1.l_2;

/**
 * The connection opens on first use: a new file (version 0) gets its tables from the open delegate (a, then
 * the onCreate callback, then r); every open then validates the schema with v (a mismatch is an error) and
 * runs s. d() is the invalidation tracker.
 */
public abstract class w_2 {
    private Context context;
    private String name;
    private l_2 onCreate;
    private i invalidationTracker;
    private s0.a_2 connection;

    public abstract OpenDelegate createOpenDelegate();

    public abstract TableTracker createInvalidationTracker();

    /** What Room.databaseBuilder(context, name).addCallback(onCreate).build() sets up; nothing is opened yet. */
    public final void init(Context context, String name, l_2 onCreate) {
        this.context = context;
        this.name = name;
        this.onCreate = onCreate;
        this.invalidationTracker = createInvalidationTracker();
    }

    public final i d() {
        return invalidationTracker;
    }

    /** Runs block on the connection (Room's useConnection), opening it first when needed. */
    public final synchronized Object useConnection(l_2 block) {
        if (connection == null) {
            connection = open();
        }
        return block.h(connection);
    }

    private s0.a_2 open() {
        SQLiteDatabase database = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        s0.a_2 opened = new s0.a_2(database);
        Y.f_2 delegate = (Y.f_2) createOpenDelegate();
        try {
            // Only version 0 is handled. Any other version is neither migrated nor refused, and
            // the identity hash is never checked, whereas Room migrates or fails on a version
            // change and checks the hash on open.
            if (database.getVersion() == 0) {
                database.beginTransaction();
                try {
                    delegate.a(opened);
                    onCreate.h(opened);
                    database.setVersion(delegate.version);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                delegate.r(opened);
            }
            H0.c_2 validation = delegate.v(opened);
            if (!validation.isValid) {
                throw new IllegalStateException("Database schema does not match: " + validation.message);
            }
            delegate.s(opened);
            return opened;
        } catch (RuntimeException e) {
            database.close();
            throw e;
        }
    }
}
