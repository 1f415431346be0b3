// Stand-in name from a minified build: androidx.compose.material.icons.filled.AttachFileKt (Icons.Filled.AttachFile).
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AttachFileKt;

public final class k5 {
    public static hj0 B() { return new hj0(AttachFileKt.getAttachFile(Icons.Filled.INSTANCE)); }
}
