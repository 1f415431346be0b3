// Stand-in name from a minified build: androidx.compose.runtime.Updater (set), on a ComposerState.
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    /** Updater.set: applies the value to the node when inserting or when it changed. */
    public static void set(ComposerState composer, Function2 block, Object value) {
        Composer c = composer.c;
        if (c.getInserting() || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, block);
        }
    }

    /** Refreshes the key hash that the ComposerState mirrors from its composer. */
    public static void updateKeyHash(ComposerState composer) {
        composer.compoundKeyHash = composer.c.getCompositeKeyHashCode();
    }
}
