// Stand-in name from a minified build: androidx.compose.runtime.ComposerImpl: the calls a compiled composable makes, with inserting and the key hash mirrored as fields.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

public class ComposerState extends er {
    /**
     * These fields are plain copies, unlike ComposerImpl's live properties: sync refreshes them
     * only after some calls, so createNode, useNode or skipToGroupEnd leave the last synced values
     * in place.
     */
    public boolean inserting;
    public long compoundKeyHash;

    public ComposerState(Composer c) {
        super(c);
        sync();
    }

    private void sync() {
        inserting = c.getInserting();
        compoundKeyHash = c.getCompositeKeyHashCode();
    }

    public void startRestartGroup(int key) { c.startRestartGroup(key); sync(); }

    public boolean changed(Object value) { return c.changed(value); }

    public boolean changedLong(long value) { return c.changed(value); }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        boolean run = c.shouldExecute(parametersChanged, flags);
        sync();
        return run;
    }

    public CompositionLocalMap currentLocalMap() { return c.getCurrentCompositionLocalMap(); }

    public void startReusableNode() { c.startReusableNode(); sync(); }

    public void createNode(Function0 factory) { c.createNode(factory); }

    public void useNode() { c.useNode(); }

    public void end(boolean isNode) {
        if (isNode) c.endNode(); else c.endReplaceGroup();
        sync();
    }

    public void skipToGroupEnd() { c.skipToGroupEnd(); }

    public RestartScope endRestartGroup() {
        ScopeUpdateScope scope = c.endRestartGroup();
        sync();
        return scope == null ? null : new RestartScope(scope);
    }
}
