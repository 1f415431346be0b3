/*
 * Adapts a four-argument callback to MediaKt$PhotoPage$3$1.onTransform, adding the stored gesture
 * state and StateBox in front.
 */
package com.norbetra.ticketing;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;

public final class PhotoTransform implements Function4 {
    public final MutableFloatState source;
    public final MutableState callback;

    public PhotoTransform(MutableFloatState source, MutableState callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Offset zoom = (Offset) first;
        Offset pan = (Offset) second;
        // The last two arguments must be Float objects; they are unboxed, so a null here throws
        // NullPointerException.
        float x = (Float) third;
        float y = (Float) fourth;
        return MediaKt$PhotoPage$3$1.onTransform(source, callback, zoom, pan, x, y);
    }
}
