/*
 * The app's composable lambda bodies without a scope: the tag picks the ComposableSingletons
 * content method, which gets the composer that Compose hands in, wrapped as a ke0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.norbetra.ticketing.ComposableSingletons$AuthKt;
import com.norbetra.ticketing.ComposableSingletons$HomeKt;
import com.norbetra.ticketing.ComposableSingletons$MediaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ca implements Function2<Object, Object, Object> {
    private final byte tag;

    public ca(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object c, Object i) {
        ke0 composer = new ke0((Composer) c);
        int changed = (Integer) i;
        switch (tag) {
            case 12:
                ComposableSingletons$AuthKt.emailLabel(composer, changed);
                break;
            case 13:
                ComposableSingletons$AuthKt.lockIcon(composer, changed);
                break;
            case 14:
                ComposableSingletons$AuthKt.passwordLabel(composer, changed);
                break;
            case 15:
                ComposableSingletons$AuthKt.emailIcon(composer, changed);
                break;
            case 16:
                ComposableSingletons$HomeKt.openOnWebLabel(composer, changed);
                break;
            case 17:
                ComposableSingletons$HomeKt.emptyPlaceholder(composer, changed);
                break;
            case 18:
                ComposableSingletons$HomeKt.cancelLabel(composer, changed);
                break;
            case 19:
                ComposableSingletons$HomeKt.nameLabel(composer, changed);
                break;
            case 20:
                ComposableSingletons$HomeKt.backIcon(composer, changed);
                break;
            case 21:
                ComposableSingletons$HomeKt.newTicketLabel(composer, changed);
                break;
            case 22:
                ComposableSingletons$HomeKt.removeIcon(composer, changed);
                break;
            case 23:
                ComposableSingletons$HomeKt.emailOptionalLabel(composer, changed);
                break;
            case 24:
                ComposableSingletons$HomeKt.addIcon(composer, changed);
                break;
            case 25:
                ComposableSingletons$HomeKt.whatsGoingOnLabel(composer, changed);
                break;
            case 26:
                ComposableSingletons$HomeKt.subjectLabel(composer, changed);
                break;
            case 27:
                ComposableSingletons$HomeKt.workspaceLabel(composer, changed);
                break;
            case 28:
                ComposableSingletons$MediaKt.closeLabel(composer, changed);
                break;
            case 29:
                ComposableSingletons$MediaKt.openInAppLabel(composer, changed);
                break;
            default:
                throw new IllegalStateException("no content for tag " + tag);
        }
        return Unit.INSTANCE;
    }
}
