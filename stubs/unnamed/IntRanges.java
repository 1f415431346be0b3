// Stand-in name from a minified build: kotlin.ranges.RangesKt.until.
package unnamed;

import kotlin.ranges.IntRange;

public final class IntRanges {
    public static IntRange until(int from, int until) { return RangeUtils.range(from, until); }
}
