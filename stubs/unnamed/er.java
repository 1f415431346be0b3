// Stand-in name from a minified build: androidx.compose.runtime.Composer.
package unnamed;

import androidx.compose.runtime.Composer;

public class er extends ComposerHandle {
    public er(Composer c) { super(c); }
}
