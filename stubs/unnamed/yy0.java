// Stand-in name from a minified build: androidx.compose.material.icons.automirrored.filled.OpenInNewKt (Icons.AutoMirrored.Filled.OpenInNew).
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.OpenInNewKt;

public final class yy0 {
    public static hj0 F() { return new hj0(OpenInNewKt.getOpenInNew(Icons.AutoMirrored.Filled.INSTANCE)); }
}
