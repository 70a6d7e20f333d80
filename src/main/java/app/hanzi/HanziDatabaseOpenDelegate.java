package app.hanzi;

import android.content.Intent;

import com.lanvitor.ankientertainer.data.hanzi.HanziMetadataDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import app.hanzi.B_2;
import l0.N_2;

/**
 * The first literal given to the parent constructor is the same hash that a stores in
 * room_master_table; change both together when the schema changes.
 */
public final class HanziDatabaseOpenDelegate extends Y.f_2 {
    /**
     * Kept only for s, which reaches the invalidation tracker and its configuration through it.
     */
    public final HanziMetadataDatabase_Impl database;

    public HanziDatabaseOpenDelegate(HanziMetadataDatabase_Impl database) {
        super(2, "88fe5d72089d1345ccb40e01dfaab875", "8ef38b156de72de9f91aaa14a0232695");
        this.database = database;
    }

    @Override
    public final void a(s0.a_2 connection) {
        w1.g_2.e(connection, "connection");
        q0.g_2.e(connection, "CREATE TABLE IF NOT EXISTS `hanzi` (`character` TEXT NOT NULL, `codePoint` INTEGER NOT NULL, `decomposition` TEXT, `etymologyType` TEXT, `etymologyHint` TEXT, `semanticComponent` TEXT, `phoneticComponent` TEXT, `primarySource` TEXT NOT NULL, `sourceRecordId` TEXT NOT NULL, PRIMARY KEY(`character`))");
        q0.g_2.e(connection, "CREATE TABLE IF NOT EXISTS `greedy_composition` (`character` TEXT NOT NULL, `componentsJson` TEXT NOT NULL, `isPhoneticSemantic` INTEGER NOT NULL, `phonetic` TEXT, PRIMARY KEY(`character`))");
        // variant is the only table with a composite key: four columns, in the order listed, which
        // v mirrors as key positions 1 to 4.
        q0.g_2.e(connection, "CREATE TABLE IF NOT EXISTS `variant` (`sourceCharacter` TEXT NOT NULL, `targetCharacter` TEXT NOT NULL, `direction` TEXT NOT NULL, `localeOrStandard` TEXT, `isPreferred` INTEGER NOT NULL, `isAmbiguous` INTEGER NOT NULL, `source` TEXT NOT NULL, `sourceRecordId` TEXT NOT NULL, PRIMARY KEY(`sourceCharacter`, `targetCharacter`, `direction`, `source`))");
        q0.g_2.e(connection, "CREATE TABLE IF NOT EXISTS `simplification` (`inputCharacter` TEXT NOT NULL, `simplifiedCharacter` TEXT NOT NULL, `traditionalCharacter` TEXT NOT NULL, `classification` TEXT NOT NULL, `explanation` TEXT NOT NULL, `changedComponentsJson` TEXT, `evidenceType` TEXT NOT NULL, `confidence` REAL NOT NULL, `source` TEXT NOT NULL, `sourceRecordId` TEXT NOT NULL, PRIMARY KEY(`inputCharacter`))");
        // mnemonic alone has a surrogate AUTOINCREMENT id, so several stories for one character
        // are separate rows; the next statement indexes character, then normalizedScore.
        q0.g_2.e(connection, "CREATE TABLE IF NOT EXISTS `mnemonic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `character` TEXT NOT NULL, `story` TEXT NOT NULL, `language` TEXT NOT NULL, `rawScore` REAL, `normalizedScore` REAL NOT NULL, `sourcePriority` INTEGER NOT NULL, `source` TEXT NOT NULL, `sourceRecordId` TEXT NOT NULL, `attribution` TEXT NOT NULL, `license` TEXT NOT NULL, `contentHash` TEXT NOT NULL)");
        q0.g_2.e(connection, "CREATE INDEX IF NOT EXISTS `index_mnemonic_character_normalizedScore` ON `mnemonic` (`character`, `normalizedScore`)");
        q0.g_2.e(connection, "CREATE TABLE IF NOT EXISTS `dataset_metadata` (`id` INTEGER NOT NULL, `schemaVersion` INTEGER NOT NULL, `datasetVersion` TEXT NOT NULL, `buildTimestamp` TEXT NOT NULL, `sourceVersionsJson` TEXT NOT NULL, `sourceChecksumsJson` TEXT NOT NULL, `recordCountsJson` TEXT NOT NULL, `licenseIdentifiersJson` TEXT NOT NULL, `roomIdentityHash` TEXT, PRIMARY KEY(`id`))");
        q0.g_2.e(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single identity row instead of failing on the existing
        // id when a runs again.
        q0.g_2.e(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88fe5d72089d1345ccb40e01dfaab875')");
    }

    @Override
    public final void c(s0.a_2 connection) {
        w1.g_2.e(connection, "connection");
        q0.g_2.e(connection, "DROP TABLE IF EXISTS `hanzi`");
        q0.g_2.e(connection, "DROP TABLE IF EXISTS `greedy_composition`");
        q0.g_2.e(connection, "DROP TABLE IF EXISTS `variant`");
        q0.g_2.e(connection, "DROP TABLE IF EXISTS `simplification`");
        q0.g_2.e(connection, "DROP TABLE IF EXISTS `mnemonic`");
        q0.g_2.e(connection, "DROP TABLE IF EXISTS `dataset_metadata`");
    }

    @Override
    public final void r(s0.a_2 connection) {
        w1.g_2.e(connection, "connection");
    }

    @Override
    public final void s(s0.a_2 connection) {
        w1.g_2.e(connection, "connection");
        // The tracker from database.d() supplies both the configuration read below and the
        // listener notified at the end.
        l0.w_2 database = this.database;
        l0.i invalidationTracker = database.d();
        N_2 config = invalidationTracker.c;
        s0.c_2 statement = connection.J("PRAGMA query_only");
        boolean isReadOnly;
        try {
            statement.v();
            isReadOnly = statement.u(0) != 0L;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                q0.g_2.b(statement, th);
            }
        }
        q0.g_2.b(statement, null);
        // The modification log table can only be set up on writable connections
        if (!isReadOnly) {
            q0.g_2.e(connection, "PRAGMA temp_store = MEMORY");
            q0.g_2.e(connection, "PRAGMA recursive_triggers = 1");
            // Dropping before CREATE IF NOT EXISTS discards a log table left from an earlier
            // session, so the table is always rebuilt with no rows.
            q0.g_2.e(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // When config.d is true the literal TEMP statement is used; otherwise the statement
            // first passes through D1.q_2.z0 with the arguments "TEMP" and "".
            if (config.d) {
                q0.g_2.e(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                q0.g_2.e(connection, D1.q_2.z0("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            // The a flag on config.h is written only while the lock stored in its b field is held,
            // and only after the log table exists; unlocking in finally releases the lock on every
            // exit.
            B_2 entry = config.h;
            ReentrantLock reentrantLock = (ReentrantLock) entry.b;
            reentrantLock.lock();
            try {
                entry.a = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // Runs for read-only connections too. Listener i and intent h are read under the tracker's
        // j monitor; a set listener with a null intent throws IllegalStateException instead of
        // being called.
        synchronized (invalidationTracker.j) {
            l0.m_2 changeListener = invalidationTracker.i;
            if (changeListener != null) {
                Intent intent = invalidationTracker.h;
                if (intent == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                changeListener.a(intent);
            }
        }
    }

    @Override
    public final void t(s0.a_2 connection) {
        w1.g_2.e(connection, "connection");
    }

    @Override
    public final void u(s0.a_2 connection) {
        w1.g_2.e(connection, "connection");
        k1.c_2 triggerNames = new k1.c_2(10);
        s0.c_2 statement = connection.J("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.v()) {
                triggerNames.add(statement.s(0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                q0.g_2.b(statement, th);
            }
        }
        q0.g_2.b(statement, null);
        ListIterator iterator = W1.c_2.e(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String trigger = (String) iterator.next();
            // Only names that the B0 check accepts against the room_fts_content_sync_ prefix are
            // dropped; other triggers stay, and an empty name list drops nothing.
            if (D1.q_2.B0(trigger, "room_fts_content_sync_", false)) {
                q0.g_2.e(connection, "DROP TRIGGER IF EXISTS ".concat(trigger));
            }
        }
    }

    @Override
    public final H0.c_2 v(s0.a_2 connection) {
        w1.g_2.e(connection, "connection");
        Map columnsMap = new LinkedHashMap();
        // The arguments mirror the DDL in a: the boolean follows NOT NULL, and the integer is the
        // column's place in the primary key, 0 when outside it, as with character here at 1.
        columnsMap.put("character", new q0.i("character", "TEXT", true, 1, null, 1));
        columnsMap.put("codePoint", new q0.i("codePoint", "INTEGER", true, 0, null, 1));
        columnsMap.put("decomposition", new q0.i("decomposition", "TEXT", false, 0, null, 1));
        columnsMap.put("etymologyType", new q0.i("etymologyType", "TEXT", false, 0, null, 1));
        columnsMap.put("etymologyHint", new q0.i("etymologyHint", "TEXT", false, 0, null, 1));
        columnsMap.put("semanticComponent", new q0.i("semanticComponent", "TEXT", false, 0, null, 1));
        columnsMap.put("phoneticComponent", new q0.i("phoneticComponent", "TEXT", false, 0, null, 1));
        columnsMap.put("primarySource", new q0.i("primarySource", "TEXT", true, 0, null, 1));
        columnsMap.put("sourceRecordId", new q0.i("sourceRecordId", "TEXT", true, 0, null, 1));
        // Both sets stay empty for this table; mnemonic is the only table that passes a non-empty
        // one, holding its index.
        q0.l_2 expected = new q0.l_2("hanzi", columnsMap, new LinkedHashSet(), new LinkedHashSet());
        q0.l_2 existing = q0.g_2.g(connection, "hanzi");
        if (!expected.equals(existing)) {
            // The message names the table and an entity class, then gives the expected and the
            // found descriptions.
            return new H0.c_2("hanzi(com.lanvitor.ankientertainer.data.hanzi.HanziEntity).\n Expected:\n" + expected + "\n Found:\n" + existing, false);
        }
        Map columnsMap2 = new LinkedHashMap();
        columnsMap2.put("character", new q0.i("character", "TEXT", true, 1, null, 1));
        columnsMap2.put("componentsJson", new q0.i("componentsJson", "TEXT", true, 0, null, 1));
        columnsMap2.put("isPhoneticSemantic", new q0.i("isPhoneticSemantic", "INTEGER", true, 0, null, 1));
        columnsMap2.put("phonetic", new q0.i("phonetic", "TEXT", false, 0, null, 1));
        q0.l_2 expected2 = new q0.l_2("greedy_composition", columnsMap2, new LinkedHashSet(), new LinkedHashSet());
        q0.l_2 existing2 = q0.g_2.g(connection, "greedy_composition");
        if (!expected2.equals(existing2)) {
            return new H0.c_2("greedy_composition(com.lanvitor.ankientertainer.data.hanzi.GreedyCompositionEntity).\n Expected:\n" + expected2 + "\n Found:\n" + existing2, false);
        }
        Map columnsMap3 = new LinkedHashMap();
        // For PRIMARY KEY(sourceCharacter, targetCharacter, direction, source) the key positions
        // run 1, 2, 3, 4, so source gets 4 even though it is the seventh column; every other
        // column here gets 0.
        columnsMap3.put("sourceCharacter", new q0.i("sourceCharacter", "TEXT", true, 1, null, 1));
        columnsMap3.put("targetCharacter", new q0.i("targetCharacter", "TEXT", true, 2, null, 1));
        columnsMap3.put("direction", new q0.i("direction", "TEXT", true, 3, null, 1));
        columnsMap3.put("localeOrStandard", new q0.i("localeOrStandard", "TEXT", false, 0, null, 1));
        columnsMap3.put("isPreferred", new q0.i("isPreferred", "INTEGER", true, 0, null, 1));
        columnsMap3.put("isAmbiguous", new q0.i("isAmbiguous", "INTEGER", true, 0, null, 1));
        columnsMap3.put("source", new q0.i("source", "TEXT", true, 4, null, 1));
        columnsMap3.put("sourceRecordId", new q0.i("sourceRecordId", "TEXT", true, 0, null, 1));
        q0.l_2 expected3 = new q0.l_2("variant", columnsMap3, new LinkedHashSet(), new LinkedHashSet());
        q0.l_2 existing3 = q0.g_2.g(connection, "variant");
        if (!expected3.equals(existing3)) {
            return new H0.c_2("variant(com.lanvitor.ankientertainer.data.hanzi.VariantEntity).\n Expected:\n" + expected3 + "\n Found:\n" + existing3, false);
        }
        Map columnsMap4 = new LinkedHashMap();
        columnsMap4.put("inputCharacter", new q0.i("inputCharacter", "TEXT", true, 1, null, 1));
        columnsMap4.put("simplifiedCharacter", new q0.i("simplifiedCharacter", "TEXT", true, 0, null, 1));
        columnsMap4.put("traditionalCharacter", new q0.i("traditionalCharacter", "TEXT", true, 0, null, 1));
        columnsMap4.put("classification", new q0.i("classification", "TEXT", true, 0, null, 1));
        columnsMap4.put("explanation", new q0.i("explanation", "TEXT", true, 0, null, 1));
        columnsMap4.put("changedComponentsJson", new q0.i("changedComponentsJson", "TEXT", false, 0, null, 1));
        columnsMap4.put("evidenceType", new q0.i("evidenceType", "TEXT", true, 0, null, 1));
        columnsMap4.put("confidence", new q0.i("confidence", "REAL", true, 0, null, 1));
        columnsMap4.put("source", new q0.i("source", "TEXT", true, 0, null, 1));
        columnsMap4.put("sourceRecordId", new q0.i("sourceRecordId", "TEXT", true, 0, null, 1));
        q0.l_2 expected4 = new q0.l_2("simplification", columnsMap4, new LinkedHashSet(), new LinkedHashSet());
        q0.l_2 existing4 = q0.g_2.g(connection, "simplification");
        if (!expected4.equals(existing4)) {
            return new H0.c_2("simplification(com.lanvitor.ankientertainer.data.hanzi.SimplificationEntity).\n Expected:\n" + expected4 + "\n Found:\n" + existing4, false);
        }
        Map columnsMap5 = new LinkedHashMap();
        columnsMap5.put("id", new q0.i("id", "INTEGER", true, 1, null, 1));
        columnsMap5.put("character", new q0.i("character", "TEXT", true, 0, null, 1));
        columnsMap5.put("story", new q0.i("story", "TEXT", true, 0, null, 1));
        columnsMap5.put("language", new q0.i("language", "TEXT", true, 0, null, 1));
        // rawScore is the only nullable column in mnemonic, matching the lone REAL without NOT
        // NULL in a.
        columnsMap5.put("rawScore", new q0.i("rawScore", "REAL", false, 0, null, 1));
        columnsMap5.put("normalizedScore", new q0.i("normalizedScore", "REAL", true, 0, null, 1));
        columnsMap5.put("sourcePriority", new q0.i("sourcePriority", "INTEGER", true, 0, null, 1));
        columnsMap5.put("source", new q0.i("source", "TEXT", true, 0, null, 1));
        columnsMap5.put("sourceRecordId", new q0.i("sourceRecordId", "TEXT", true, 0, null, 1));
        columnsMap5.put("attribution", new q0.i("attribution", "TEXT", true, 0, null, 1));
        columnsMap5.put("license", new q0.i("license", "TEXT", true, 0, null, 1));
        columnsMap5.put("contentHash", new q0.i("contentHash", "TEXT", true, 0, null, 1));
        LinkedHashSet indices = new LinkedHashSet();
        // Mirrors the CREATE INDEX in a: the same name, not declared UNIQUE, over character and
        // then normalizedScore, both ascending.
        indices.add(new q0.k_2("index_mnemonic_character_normalizedScore", false, j1.j.u0(new String[]{"character", "normalizedScore"}), j1.j.u0(new String[]{"ASC", "ASC"})));
        q0.l_2 expected5 = new q0.l_2("mnemonic", columnsMap5, new LinkedHashSet(), indices);
        q0.l_2 existing5 = q0.g_2.g(connection, "mnemonic");
        if (!expected5.equals(existing5)) {
            return new H0.c_2("mnemonic(com.lanvitor.ankientertainer.data.hanzi.MnemonicEntity).\n Expected:\n" + expected5 + "\n Found:\n" + existing5, false);
        }
        Map columnsMap6 = new LinkedHashMap();
        columnsMap6.put("id", new q0.i("id", "INTEGER", true, 1, null, 1));
        columnsMap6.put("schemaVersion", new q0.i("schemaVersion", "INTEGER", true, 0, null, 1));
        columnsMap6.put("datasetVersion", new q0.i("datasetVersion", "TEXT", true, 0, null, 1));
        columnsMap6.put("buildTimestamp", new q0.i("buildTimestamp", "TEXT", true, 0, null, 1));
        columnsMap6.put("sourceVersionsJson", new q0.i("sourceVersionsJson", "TEXT", true, 0, null, 1));
        columnsMap6.put("sourceChecksumsJson", new q0.i("sourceChecksumsJson", "TEXT", true, 0, null, 1));
        columnsMap6.put("recordCountsJson", new q0.i("recordCountsJson", "TEXT", true, 0, null, 1));
        columnsMap6.put("licenseIdentifiersJson", new q0.i("licenseIdentifiersJson", "TEXT", true, 0, null, 1));
        // roomIdentityHash is the only column of dataset_metadata allowed to be null.
        columnsMap6.put("roomIdentityHash", new q0.i("roomIdentityHash", "TEXT", false, 0, null, 1));
        q0.l_2 expected6 = new q0.l_2("dataset_metadata", columnsMap6, new LinkedHashSet(), new LinkedHashSet());
        q0.l_2 existing6 = q0.g_2.g(connection, "dataset_metadata");
        if (!expected6.equals(existing6)) {
            return new H0.c_2("dataset_metadata(com.lanvitor.ankientertainer.data.hanzi.DatasetMetadataEntity).\n Expected:\n" + expected6 + "\n Found:\n" + existing6, false);
        }
        return new H0.c_2((String) null, true);
    }
}
