/*
 * Runs Pill again with the arguments of its last run when its restart scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.norbetra.ticketing.MainActivityKt;
import kotlin.jvm.functions.Function2;

public final class PillRestart implements Function2<Object, Object, Object> {
    private final int changed;
    private final long color;
    private final String text;

    public PillRestart(int changed, long color, String text) {
        this.changed = changed;
        this.color = color;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return MainActivityKt.restartPill(text, color, changed, new ke0((Composer) composer), (Integer) force);
    }
}
