// Stand-in name from a minified build: kotlin.ranges.RangesKt (coerceIn and until).
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class RangeUtils {
    public static int clamp(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }

    public static IntRange range(int from, int until) { return RangesKt.until(from, until); }
}
