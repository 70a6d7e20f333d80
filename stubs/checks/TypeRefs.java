// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass under the made-up name checks.TypeRefs.
package checks;

import kotlin.jvm.internal.Reflection;

public final class TypeRefs {
    private TypeRefs() {}

    public static TypeRef of(Class<?> type) {
        return new TypeRef(Reflection.getOrCreateKotlinClass(type));
    }
}
