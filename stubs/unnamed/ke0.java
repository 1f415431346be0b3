// Stand-in name from a minified build: androidx.compose.runtime.ComposerImpl (shouldExecute as O, skipToGroupEnd as R).
package unnamed;

import androidx.compose.runtime.Composer;

public final class ke0 extends ComposerState {
    public ke0(Composer c) { super(c); }

    public boolean O(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }

    public void R() { skipToGroupEnd(); }
}
