/*
 * Wraps a selection as a no-argument function: invoke passes the stored enum and StateBox to
 * HomeKt.selectView when kind is 0, otherwise to HomeKt.selectTab.
 */
package com.norbetra.ticketing;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SelectEntry implements Function0 {
    public final byte kind;
    public final MutableState callback;
    public final Enum target;

    /**
     * target must be a View when kind is 0 and a Tab otherwise, or the cast in invoke throws
     * ClassCastException.
     */
    public SelectEntry(Enum target, MutableState callback, byte kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        byte kind2 = this.kind;
        MutableState callback2 = this.callback;
        Enum target2 = this.target;
        switch (kind2) {
            case 0:
                return HomeKt.selectView((View) target2, callback2);
            default:
                return HomeKt.selectTab((Tab) target2, callback2);
        }
    }
}
