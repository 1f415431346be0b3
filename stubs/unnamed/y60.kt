// Stand-in name from a minified build: androidx.compose.foundation.layout.SpacerKt.Spacer (d) and Icons.Filled.Language (v).
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.ui.Modifier

object y60 {
  @JvmStatic fun d(composer: ComposerHandle, modifier: Modifier) = composer.emit { Spacer(modifier) }

  @JvmStatic fun v(): hj0 = hj0(Icons.Filled.Language)
}
