// Stand-in for Room's TableInfo.Index under the made-up name q0.k_2: (name, unique, columns, orders).
package q0;

import java.util.List;
import java.util.Objects;

public final class k_2 {
    public final String name;
    public final boolean unique;
    public final List columns;
    public final List orders;

    public k_2(String name, boolean unique, List columns, List orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object other) {
        // Names must match exactly, where Room treats any two names that start with index_ as
        // equal.
        return other instanceof k_2 && name.equals(((k_2) other).name) && unique == ((k_2) other).unique
                && columns.equals(((k_2) other).columns) && orders.equals(((k_2) other).orders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, unique, columns, orders);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
    }
}
