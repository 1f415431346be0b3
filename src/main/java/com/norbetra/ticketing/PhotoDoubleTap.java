/*
 * Adapts the photo page's double-tap handling to a one-argument function. invoke casts its
 * argument to Position and passes it, with the stored gesture state and StateBox, to
 * MediaKt$PhotoPage$2$1.onDoubleTap.
 */
package com.norbetra.ticketing;

import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;

public final class PhotoDoubleTap implements Function1 {
    public final MutableFloatState source;
    public final MutableState callback;

    public PhotoDoubleTap(MutableFloatState source, MutableState callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState cb = this.callback;
        Offset result = (Offset) obj;
        return MediaKt$PhotoPage$2$1.onDoubleTap(source, cb, result);
    }
}
