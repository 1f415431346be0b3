/*
 * The photo page's gestures, which PhotoDoubleTap and PhotoTransform hand on to: a double tap
 * toggles between fit and 2.5x zoom; pinch zooms between 1x and 6x and pans while zoomed in.
 */
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package com.norbetra.ticketing

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

object `MediaKt$PhotoPage$2$1` {
  /** The tap position arrives boxed, as the gesture detector hands it on. */
  @JvmStatic fun onDoubleTap(scale: MutableFloatState, offset: MutableState<Offset>, tap: Any): Any {
    if (scale.floatValue > 1f) {
      scale.floatValue = 1f
      offset.value = Offset.Zero
    } else {
      scale.floatValue = 2.5f
    }
    return Unit
  }
}

object `MediaKt$PhotoPage$3$1` {
  @JvmStatic fun onTransform(scale: MutableFloatState, offset: MutableState<Offset>, centroid: Any, pan: Any, zoom: Float, rotation: Float): Any {
    scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 6f)
    // Panning only builds up while zoomed in. Returning to 1x recentres the image.
    offset.value = if (scale.floatValue == 1f) Offset.Zero else offset.value + pan as Offset
    return Unit
  }
}
