// Stand-in name from a minified build: androidx.compose.material3.TextKt.Text (b).
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object x52 {
  /**
   * Unlike material3 Text, this takes no fontStyle, fontFamily, textAlign or onTextLayout
   * parameters.
   */
  @JvmStatic fun b(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, composer: ComposerHandle, changed: Int, changed1: Int, defaults: Int,
  ) = TextComposables.text(
    text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines,
    minLines, style, composer, changed, changed1, defaults,
  )
}
