// Stand-in name from a minified build: kotlin.text.StringsKt.toIntOrNull.
package unnamed;

import kotlin.text.StringsKt;

public final class IntParsing {
    public static Integer toIntOrNull(String s) { return StringsKt.toIntOrNull(s); }
}
