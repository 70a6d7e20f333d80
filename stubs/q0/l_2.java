// Stand-in for Room's TableInfo under the made-up name q0.l_2: a table's name, columns by name, foreign keys and indices.
package q0;

import java.util.Map;
import java.util.Set;

public final class l_2 {
    public final String name;
    public final Map columns;
    public final Set foreignKeys;
    public final Set indices;

    public l_2(String name, Map columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object other) {
        // Needs indices on both sides, where Room treats a null indices set on either side as
        // matching.
        return other instanceof l_2 && name.equals(((l_2) other).name) && columns.equals(((l_2) other).columns)
                && foreignKeys.equals(((l_2) other).foreignKeys) && indices.equals(((l_2) other).indices);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns.values() + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
