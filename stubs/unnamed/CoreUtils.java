// Stand-in name from a minified build: kotlin.jvm.internal.Intrinsics.areEqual and Compose's RectangleShape.
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

public final class CoreUtils {
    public static final Shape defaultShape = RectangleShapeKt.getRectangleShape();

    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
}
