/*
 * Captures the queue tab's eleven values so they can run later as a no-argument function. invoke
 * forwards them, in constructor order, to HomeKt.queueTabContent when kind is 0 and to
 * HomeKt.queueTabAction for any other kind. Both calls receive identical arguments.
 */
package com.norbetra.ticketing;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;

public final class QueueTabCallback implements Function0 {
    public final byte kind;
    public final CoroutineScope ruArg;
    public final MutableState firstArg;
    public final MutableState secondArg;
    public final Api api;
    public final int count;
    public final Ctx ctx;
    public final MutableState thirdArg;
    public final MutableState fourthArg;
    public final MutableIntState scope;
    public final MutableState fifthArg;
    public final MutableState sixthArg;

    /**
     * Arguments arrive in the same order both HomeKt targets take them; kind, placed last here, is
     * not forwarded.
     */
    public QueueTabCallback(CoroutineScope ruArg, MutableState firstArg, MutableState secondArg, Api api, int count, Ctx ctx, MutableState thirdArg, MutableState fourthArg, MutableIntState scope, MutableState fifthArg, MutableState sixthArg, byte kind) {
        this.kind = kind;
        this.ruArg = ruArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.api = api;
        this.count = count;
        this.ctx = ctx;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.scope = scope;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special; every other byte value takes the action branch.
        switch (kind) {
            case 0:
                MutableState fifthArg2 = this.fifthArg;
                MutableState sixthArg2 = this.sixthArg;
                return HomeKt.queueTabContent(ruArg, firstArg, secondArg, api, count, ctx, thirdArg, fourthArg, scope, fifthArg2, sixthArg2);
            default:
                MutableState fifthArg3 = this.fifthArg;
                MutableState sixthArg3 = this.sixthArg;
                return HomeKt.queueTabAction(ruArg, firstArg, secondArg, api, count, ctx, thirdArg, fourthArg, scope, fifthArg3, sixthArg3);
        }
    }
}
