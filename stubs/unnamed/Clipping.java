// Stand-in name from a minified build: androidx.compose.ui.draw.ClipKt.clip.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class Clipping {
    public static Modifier clip(Modifier m, Shape shape) { return ClipKt.clip(m, shape); }
}
