/*
 * Wraps a selection as a no-argument function: invoke passes the stored enum and MutableState to
 * HomeKt.selectView when kind is 0, otherwise to HomeKt.selectTab.
 */
package com.norbetra.ticketing;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SelectEntry implements Function0 {
    public final byte kind;
    public final MutableState selected;
    public final Enum target;

    /**
     * target must be a View when kind is 0 and a Tab otherwise, or the cast in invoke throws
     * ClassCastException.
     */
    public SelectEntry(Enum target, MutableState selected, byte kind) {
        this.kind = kind;
        this.target = target;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return HomeKt.selectView((View) target, selected);
            default:
                return HomeKt.selectTab((Tab) target, selected);
        }
    }
}
