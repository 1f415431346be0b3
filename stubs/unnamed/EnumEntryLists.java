// Stand-in name from a minified build: kotlin.enums.EnumEntriesKt.enumEntries.
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntryLists {
    public static <E extends Enum<E>> EnumEntries<E> of(E[] values) { return EnumEntriesKt.enumEntries(values); }
}
