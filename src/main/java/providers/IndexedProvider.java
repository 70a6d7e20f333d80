/*
 * Produces one object on demand, chosen by the kind number given at construction: either a
 * HanziDao over a given database or the Hanzi metadata database itself. Opening the database hands
 * init a seed step that runs SQL from the app's assets.
 */
package providers;

import android.content.Context;

import com.lanvitor.ankientertainer.AnkiEntertainerApp;
import com.lanvitor.ankientertainer.data.hanzi.HanziMetadataDatabase_Impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import app.hanzi.HanziDao;
import kotlin.jvm.functions.Function0;
import l0.w_2;
import s0.a_2;

/**
 * A lazy provider. Kind 0 opens the app's Hanzi metadata database (owner: the application, which keeps
 * it in its database field); kind 1 creates the HanziDao of a database (owner: that database).
 */
public final class IndexedProvider implements Function0<Object> {
    private final int kind;
    private final Object owner;

    public IndexedProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Every kind other than 1 falls through to opening the database, so for those kinds the
        // owner must be the application or the cast fails.
        if (kind == 1) {
            return new HanziDao((w_2) owner);
        }
        AnkiEntertainerApp app = (AnkiEntertainerApp) owner;
        HanziMetadataDatabase_Impl database = new HanziMetadataDatabase_Impl();
        // A new database file is filled from the bundled seed, once, right after its tables are made.
        database.init(app, "hanzi_metadata.db", connection -> seed(app, (a_2) connection));
        app.database = database;
        return database;
    }

    private static Object seed(Context context, a_2 connection) {
        try (InputStream in = context.getAssets().open("hanzi/seed.sql")) {
            // Whole lines starting with -- are removed first. (?m) makes ^ and $ match at every
            // line, so a comment line ending in a semicolon cannot create a split.
            String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
            // The split point is a semicolon followed by optional whitespace and a newline. A
            // semicolon in the middle of a line stays in its statement, and the last statement
            // needs no trailing newline.
            for (String statement : sql.split(";\\s*\\n")) {
                if (!statement.isBlank()) {
                    q0.g_2.e(connection, statement);
                }
            }
            return null;
        } catch (IOException e) {
            // A missing or unreadable seed asset is thrown out of the seed step as an
            // UncheckedIOException.
            throw new UncheckedIOException(e);
        }
    }
}
