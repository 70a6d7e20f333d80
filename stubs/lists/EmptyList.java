// Stand-in for Kotlin's EmptyList object under the made-up name lists.EmptyList; hands on to emptyList().
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {}
}
