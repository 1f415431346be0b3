// Stand-in name from a minified build: kotlin.text.StringsKt.split.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringSplitting {
    public static List<String> split(CharSequence s, String[] delimiters, int limit) {
        return StringsKt.split(s, delimiters, false, limit);
    }
}
