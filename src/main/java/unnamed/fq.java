/*
 * The app's composable lambda bodies in a RowScope (button content): the tag picks the
 * ComposableSingletons content method, which gets the scope and composer that Compose hands in,
 * wrapped as uo1 and ke0.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import com.norbetra.ticketing.ComposableSingletons$AuthKt;
import com.norbetra.ticketing.ComposableSingletons$HomeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class fq implements Function3<Object, Object, Object, Object> {
    private final byte tag;

    public fq(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object s, Object c, Object i) {
        uo1 scope = new uo1((RowScope) s);
        ke0 composer = new ke0((Composer) c);
        int changed = (Integer) i;
        switch (tag) {
            case 2:
                ComposableSingletons$AuthKt.useDifferentAccountLabel(scope, composer, changed);
                break;
            case 3:
                ComposableSingletons$AuthKt.forgotPasswordLabel(scope, composer, changed);
                break;
            case 5:
                ComposableSingletons$HomeKt.clearAllLabel(scope, composer, changed);
                break;
            case 6:
                ComposableSingletons$HomeKt.attachFilesLabel(scope, composer, changed);
                break;
            default:
                throw new IllegalStateException("no content for tag " + tag);
        }
        return Unit.INSTANCE;
    }
}
