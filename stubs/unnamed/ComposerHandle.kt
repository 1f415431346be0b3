// Stand-in name from a minified build: androidx.compose.runtime.Composer, as the app's own dispatchers wrap the composer that Compose hands in.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

open class ComposerHandle(@JvmField val c: Composer) {
  /** Runs composable content in the wrapped composer. */
  @Suppress("UNCHECKED_CAST")
  fun emit(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(c, 1)
}
