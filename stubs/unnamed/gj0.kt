// Stand-in name from a minified build: androidx.compose.ui.graphics.vector.ImageVector.Builder (addPath as a, build as b); a set bit of defaults leaves that argument at its default.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

@Suppress("UNUSED_PARAMETER")
class gj0(
  name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
  tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
  private val builder = ImageVector.Builder(
    name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
    tintColor = if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
    autoMirror = autoMirror,
  )

  fun b(): ImageVector = builder.build()

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(builder: gj0, nodes: ArrayList<*>, fill: my1) {
      builder.builder.addPath(nodes as List<PathNode>, fill = fill.brush)
    }
  }
}
