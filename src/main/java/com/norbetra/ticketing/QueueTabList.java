/*
 * Binds eleven captured values into a three-argument function that renders the queue list through
 * HomeKt.queueTabList, appending the call's own layout scope, composer and int.
 */
package com.norbetra.ticketing;

import unnamed.ComposeContext;
import unnamed.LayoutScope;
import unnamed.StateBox;
import unnamed.TaskScope;
import unnamed.ThreeArgFunction;
import unnamed.UiHandle;

public final class QueueTabList implements ThreeArgFunction {
    public final TaskScope ruArg;
    public final Api api;
    public final int page;
    public final StateBox callbackA;
    public final StateBox callbackB;
    public final Ctx ctx;
    public final StateBox stateA;
    public final StateBox stateB;
    public final UiHandle scope;
    public final StateBox stateC;
    public final StateBox stateD;

    /**
     * Constructor order differs from call order: callbackA and callbackB come before api and page
     * here but after them in invoke, so copying arguments by position from one to the other would
     * misplace them.
     */
    public QueueTabList(TaskScope ruArg, StateBox callbackA, StateBox callbackB, Api api, int page, Ctx ctx, StateBox stateA, StateBox stateB, UiHandle scope, StateBox stateC, StateBox stateD) {
        this.ruArg = ruArg;
        this.api = api;
        this.page = page;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.ctx = ctx;
        this.stateA = stateA;
        this.stateB = stateB;
        this.scope = scope;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        LayoutScope pullState = (LayoutScope) first;
        ComposeContext composer = (ComposeContext) second;
        // The third argument must be a non-null Integer, since it is unboxed before the call.
        int intValue = (Integer) third;
        return HomeKt.queueTabList(ruArg, api, page, callbackA, callbackB, ctx, stateA, stateB, scope, stateC, stateD, pullState, composer, intValue);
    }
}
