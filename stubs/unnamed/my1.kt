// Stand-in name from a minified build: androidx.compose.ui.graphics.SolidColor.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class my1(color: Long) {
  val brush = SolidColor(Color(color.toULong()))
}
