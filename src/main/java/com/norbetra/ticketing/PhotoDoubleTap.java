/*
 * Adapts the photo page's double-tap handling to a one-argument function. invoke casts its
 * argument to Position and passes it, with the stored gesture state and StateBox, to
 * MediaKt$PhotoPage$2$1.onDoubleTap.
 */
package com.norbetra.ticketing;

import unnamed.GestureState;
import unnamed.OneArgFunction;
import unnamed.Position;
import unnamed.StateBox;

public final class PhotoDoubleTap implements OneArgFunction {
    public final GestureState source;
    public final StateBox callback;

    public PhotoDoubleTap(GestureState source, StateBox callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        StateBox cb = this.callback;
        Position result = (Position) obj;
        return MediaKt$PhotoPage$2$1.onDoubleTap(source, cb, result);
    }
}
