// The TextUnit that a compiled caller passes packed into a Long, as TextUnit packs it (unit type in the high word, the float's bits in the low one).
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextUnits {
  private const val SP = 1L shl 32
  private const val EM = 2L shl 32

  fun unpack(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    SP -> Float.fromBits(packed.toInt()).sp
    EM -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
  }
}
