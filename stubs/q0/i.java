// Stand-in for Room's TableInfo.Column under the made-up name q0.i: (name, type, notNull, primaryKeyPosition, defaultValue, createdFrom).
package q0;

import java.util.Objects;

public final class i {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;

    public i(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the type text ignoring case and skips defaultValue, where Room compares the
        // type's affinity and, depending on createdFrom, the default value.
        return other instanceof i && name.equals(((i) other).name) && type.equalsIgnoreCase(((i) other).type)
                && notNull == ((i) other).notNull && primaryKeyPosition == ((i) other).primaryKeyPosition;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
    }
}
