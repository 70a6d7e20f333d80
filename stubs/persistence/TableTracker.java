// Stand-in for Room's InvalidationTracker constructor under the made-up name persistence.TableTracker; the app observes no table, so the names are not kept.
package persistence;

import java.util.Map;

public final class TableTracker extends l0.i {
    public TableTracker(l0.w_2 database, Map shadowTables, Map viewTables, String... tableNames) {
    }
}
