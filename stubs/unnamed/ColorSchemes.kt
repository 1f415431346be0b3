// Stand-in name from a minified build: androidx.compose.material3.ColorSchemeKt.darkColorScheme.
package unnamed

import androidx.compose.material3.darkColorScheme

object ColorSchemes {
  @JvmField val base = darkColorScheme()
}
