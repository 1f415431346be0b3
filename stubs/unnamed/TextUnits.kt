// Stand-in name from a minified build: androidx.compose.ui.unit.TextUnit, packed into a Long as TextUnit packs it (unit type in the high word, the float's bits in the low one).
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextUnits {
  private const val SP = 1L shl 32
  private const val EM = 2L shl 32

  @JvmStatic fun sp(value: Int): Long = SP or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

  fun unpack(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    SP -> Float.fromBits(packed.toInt()).sp
    EM -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
  }
}
