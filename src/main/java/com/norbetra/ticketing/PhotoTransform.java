/*
 * Adapts a four-argument callback to MediaKt$PhotoPage$3$1.onTransform, adding the stored gesture
 * state and StateBox in front.
 */
package com.norbetra.ticketing;

import unnamed.FourArgFunction;
import unnamed.GestureState;
import unnamed.Position;
import unnamed.StateBox;

public final class PhotoTransform implements FourArgFunction {
    public final GestureState source;
    public final StateBox callback;

    public PhotoTransform(GestureState source, StateBox callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        Position zoom = (Position) first;
        Position pan = (Position) second;
        // The last two arguments must be Float objects; they are unboxed, so a null here throws
        // NullPointerException.
        float x = (Float) third;
        float y = (Float) fourth;
        return MediaKt$PhotoPage$3$1.onTransform(source, callback, zoom, pan, x, y);
    }
}
