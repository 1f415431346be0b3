// Stand-in name from a minified build: androidx.compose.material.icons.filled.CloseKt (Icons.Filled.Close).
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

public final class fh2 {
    public static hj0 i() { return new hj0(CloseKt.getClose(Icons.Filled.INSTANCE)); }
}
