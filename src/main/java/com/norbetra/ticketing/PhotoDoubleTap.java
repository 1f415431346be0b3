/*
 * Adapts the photo page's double-tap handling to a one-argument function. invoke casts its
 * argument to Offset and passes it, with the stored gesture state and MutableState, to
 * MediaKt$PhotoPage$2$1.onDoubleTap.
 */
package com.norbetra.ticketing;

import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;

public final class PhotoDoubleTap implements Function1 {
    public final MutableFloatState scale;
    public final MutableState offset;

    public PhotoDoubleTap(MutableFloatState scale, MutableState offset) {
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset tap = (Offset) obj;
        return MediaKt$PhotoPage$2$1.onDoubleTap(scale, offset, tap);
    }
}
