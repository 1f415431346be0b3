// Stand-in name from a minified build: kotlin.text.Charsets (Kotlin strings encode as UTF-8 by default).
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;
    public static final Charset defaultCharset = Charsets.UTF_8;
}
