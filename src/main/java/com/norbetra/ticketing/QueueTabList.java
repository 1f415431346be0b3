/*
 * Binds eleven captured values into a three-argument function that renders the queue list through
 * HomeKt.queueTabList, appending the call's own layout scope, composer and int.
 */
package com.norbetra.ticketing;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableIntState;

public final class QueueTabList implements Function3 {
    public final CoroutineScope ruArg;
    public final Api api;
    public final int page;
    public final MutableState callbackA;
    public final MutableState callbackB;
    public final Ctx ctx;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableIntState scope;
    public final MutableState stateC;
    public final MutableState stateD;

    /**
     * Constructor order differs from call order: callbackA and callbackB come before api and page
     * here but after them in invoke, so copying arguments by position from one to the other would
     * misplace them.
     */
    public QueueTabList(CoroutineScope ruArg, MutableState callbackA, MutableState callbackB, Api api, int page, Ctx ctx, MutableState stateA, MutableState stateB, MutableIntState scope, MutableState stateC, MutableState stateD) {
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
        BoxScope pullState = (BoxScope) first;
        Composer composer = (Composer) second;
        // The third argument must be a non-null Integer, since it is unboxed before the call.
        int intValue = (Integer) third;
        return HomeKt.queueTabList(ruArg, api, page, callbackA, callbackB, ctx, stateA, stateB, scope, stateC, stateD, pullState, composer, intValue);
    }
}
