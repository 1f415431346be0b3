// Stand-in name from a minified build: kotlin.text.StringsKt.startsWith.
package unnamed;

import kotlin.text.StringsKt;

public final class TextPrefix {
    public static boolean startsWith(String s, String prefix) { return StringsKt.startsWith(s, prefix, false); }
}
