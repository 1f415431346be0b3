// Stand-in name from a minified build: androidx.compose.foundation.shape.CornerSizeKt.CornerSize(percent).
package unnamed

import androidx.compose.foundation.shape.CornerSize
import kotlin.math.roundToInt

class CornerPercent(percent: Float) : CornerSize by CornerSize(percent.roundToInt())
