// Stand-in name from a minified build: androidx.compose.runtime.RecomposeScopeImpl: the block set here runs when the scope recomposes.
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartScope {
    public Function2 block;

    RestartScope(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            if (block != null) block.invoke(composer, changed);
            return Unit.INSTANCE;
        });
    }
}
