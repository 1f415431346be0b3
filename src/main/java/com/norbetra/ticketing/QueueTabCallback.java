/*
 * Captures the queue tab's eleven values so they can run later as a no-argument function. invoke
 * forwards them, in constructor order, to HomeKt.queueTabContent when kind is 0 and to
 * HomeKt.queueTabAction for any other kind. Both calls receive identical arguments.
 */
package com.norbetra.ticketing;

import unnamed.NoArgFunction;
import unnamed.StateBox;
import unnamed.TaskScope;
import unnamed.UiHandle;

public final class QueueTabCallback implements NoArgFunction {
    public final byte kind;
    public final TaskScope ruArg;
    public final StateBox firstArg;
    public final StateBox secondArg;
    public final Api api;
    public final int count;
    public final Ctx ctx;
    public final StateBox thirdArg;
    public final StateBox fourthArg;
    public final UiHandle scope;
    public final StateBox fifthArg;
    public final StateBox sixthArg;

    /**
     * Arguments arrive in the same order both HomeKt targets take them; kind, placed last here, is
     * not forwarded.
     */
    public QueueTabCallback(TaskScope ruArg, StateBox firstArg, StateBox secondArg, Api api, int count, Ctx ctx, StateBox thirdArg, StateBox fourthArg, UiHandle scope, StateBox fifthArg, StateBox sixthArg, byte kind) {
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
                StateBox fifthArg2 = this.fifthArg;
                StateBox sixthArg2 = this.sixthArg;
                return HomeKt.queueTabContent(ruArg, firstArg, secondArg, api, count, ctx, thirdArg, fourthArg, scope, fifthArg2, sixthArg2);
            default:
                StateBox fifthArg3 = this.fifthArg;
                StateBox sixthArg3 = this.sixthArg;
                return HomeKt.queueTabAction(ruArg, firstArg, secondArg, api, count, ctx, thirdArg, fourthArg, scope, fifthArg3, sixthArg3);
        }
    }
}
