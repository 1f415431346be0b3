// Stand-in name from a minified build: androidx.compose.ui.graphics.vector.PathBuilder; f is its list of nodes.
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The marker argument is ignored here, while PathBuilder's own constructor takes no argument.
 */
@Suppress("UNUSED_PARAMETER")
class ko1(marker: Byte) {
  private val path = PathBuilder()
  @JvmField val f: ArrayList<PathNode> = path.nodes as ArrayList<PathNode>

  fun x(x: Float, y: Float) { path.moveTo(x, y) }
  fun v(x: Float, y: Float) { path.lineTo(x, y) }
  fun w(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
  fun t(x: Float) { path.horizontalLineTo(x) }
  fun u(dx: Float) { path.horizontalLineToRelative(dx) }
  fun F(y: Float) { path.verticalLineTo(y) }
  fun G(dy: Float) { path.verticalLineToRelative(dy) }
  fun j(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
  fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
  fun z(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
  fun A(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
  fun g() { path.close() }
}
