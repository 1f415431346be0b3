// Stand-in name from a minified build: androidx.compose.ui.graphics.vector.ImageVector.
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class hj0 {
    public final ImageVector vector;

    public hj0(ImageVector vector) { this.vector = vector; }
}
