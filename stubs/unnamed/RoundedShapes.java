// Stand-in name from a minified build: androidx.compose.foundation.shape.RoundedCornerShapeKt (CircleShape).
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class RoundedShapes {
    public static final RoundedCornerShape baseShape = RoundedCornerShapeKt.getCircleShape();
}
