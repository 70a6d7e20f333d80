// Stand-in for kotlin.collections' ArraysKt under the made-up name j1.j: u0 = asList.
package j1;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class j {
    private j() {}

    public static <T> List<T> u0(T[] array) {
        return ArraysKt.asList(array);
    }
}
