// Stand-in name from a minified build: ComposeUiNode.Companion.getConstructor(), the layout node factory.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NodeFactories {
    public static final Function0 nodeConstructor = UiNodes.companion.getConstructor();
}
