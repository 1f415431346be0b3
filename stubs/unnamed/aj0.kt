// Stand-in name from a minified build: androidx.compose.material3.IconKt.Icon(imageVector); a set bit of defaults leaves that argument at its default.
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object aj0 {
  @Suppress("UNUSED_PARAMETER")
  @JvmStatic fun a(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: ComposerHandle, changed: Int, defaults: Int) =
    composer.emit {
      Icon(icon, contentDescription, modifier ?: Modifier, if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()))
    }
}
