// Stand-in name from a minified build: kotlin.text.StringsKt.isBlank.
package unnamed;

import kotlin.text.StringsKt;

public final class TextBlank {
    public static boolean isBlank(CharSequence s) { return StringsKt.isBlank(s); }
}
