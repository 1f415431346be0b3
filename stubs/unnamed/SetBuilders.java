// Stand-in name from a minified build: kotlin.collections.SetsKt.setOf.
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetBuilders {
    public static <T> Set<T> setOf(T[] items) { return SetsKt.setOf(items); }
}
