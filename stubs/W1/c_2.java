// Stand-in under the made-up name W1.c_2 for three merged names: coerceIn (n), buildList's build (e) and emoji2's MetadataRepoLoaderCallback type.
package W1;

import java.util.Collections;
import java.util.List;

import kotlin.ranges.RangesKt;

public abstract class c_2 {
    public static float n(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static List e(List builder) {
        return Collections.unmodifiableList(builder);
    }
}
