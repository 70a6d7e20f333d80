// Stand-in for a Kotlin class reference (KClass) under the made-up name checks.TypeRef.
package checks;

import kotlin.reflect.KClass;

public final class TypeRef {
    public final KClass<?> kClass;

    public TypeRef(KClass<?> kClass) {
        this.kClass = kClass;
    }
}
