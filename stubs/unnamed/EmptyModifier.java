// Stand-in name from a minified build: androidx.compose.ui.Modifier.Companion, the empty modifier.
package unnamed;

import androidx.compose.ui.Modifier;

public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;
}
