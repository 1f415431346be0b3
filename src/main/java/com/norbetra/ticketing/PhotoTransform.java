/*
 * Adapts a four-argument callback to MediaKt$PhotoPage$3$1.onTransform, adding the stored gesture
 * state and MutableState in front.
 */
package com.norbetra.ticketing;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;

public final class PhotoTransform implements Function4 {
    public final MutableFloatState scale;
    public final MutableState offset;

    public PhotoTransform(MutableFloatState scale, MutableState offset) {
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Offset centroid = (Offset) first;
        Offset pan = (Offset) second;
        // The last two arguments must be Float objects; they are unboxed, so a null here throws
        // NullPointerException.
        float zoom = (Float) third;
        float rotation = (Float) fourth;
        return MediaKt$PhotoPage$3$1.onTransform(scale, offset, centroid, pan, zoom, rotation);
    }
}
