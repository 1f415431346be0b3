// Stand-in name from a minified build: kotlin.collections.EmptyList.
package unnamed;

import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = EmptyListHolder.EMPTY;
}
