// Stand-in name from a minified build: androidx.compose.material3.TextKt.Text; a set bit of defaults leaves that argument at its default.
package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

object TextComposables {
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, composer: ComposerHandle, changed: Int, changed1: Int, defaults: Int,
  ) = composer.emit {
    // Unlike material3 Text, this stub drops letterSpacing, textDecoration, lineHeight, overflow,
    // softWrap, minLines and style, so the library defaults apply to them.
    Text(
      text,
      modifier ?: Modifier,
      color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
      fontSize = if (defaults and 16 != 0) TextUnit.Unspecified else TextUnits.unpack(fontSize),
      fontWeight = fontWeight,
      maxLines = if (defaults and 16384 != 0) Int.MAX_VALUE else maxLines,
    )
  }
}
