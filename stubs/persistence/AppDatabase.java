// Stand-in for Room's RoomDatabase as the generated code extends it, under the made-up name persistence.AppDatabase; the work is in l0.w_2.
package persistence;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class AppDatabase extends l0.w_2 {
    public abstract List getAutoMigrations(LinkedHashMap autoMigrationSpecs);

    public abstract Set getRequiredAutoMigrationSpecClasses();

    public abstract LinkedHashMap getRequiredTypeConverterClasses();
}
