// Stand-in name from a minified build: androidx.compose.ui.ComposedModifierKt.materializeModifier.
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierMaterializer {
    public static Modifier materialize(ComposerHandle composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer.c, modifier);
    }
}
