// Stand-in name from a minified build: androidx.compose.foundation.layout.RowScope, as the app's own dispatcher wraps the scope Compose hands in.
package unnamed;

import androidx.compose.foundation.layout.RowScope;

public final class uo1 {
    public final RowScope scope;

    public uo1(RowScope scope) { this.scope = scope; }
}
