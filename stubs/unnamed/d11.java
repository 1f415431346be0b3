// Stand-in name from a minified build: androidx.compose.ui.Modifier.Companion, the empty modifier.
package unnamed;

import androidx.compose.ui.Modifier;

public final class d11 {
    public static final Modifier a = EmptyModifier.INSTANCE;
}
