// Stand-in name from a minified build: the lazily built icon field of one material-icons file.
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class d92 {
    public static ImageVector x;
}
