// Stand-in name from a minified build: androidx.compose.foundation.layout.SizeKt (size as f, width as j).
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object dw1 {
  @JvmStatic fun f(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

  @JvmStatic fun j(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
