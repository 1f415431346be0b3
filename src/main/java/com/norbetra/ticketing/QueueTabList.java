/*
 * Binds eleven captured values into a three-argument function that renders the queue list through
 * HomeKt.queueTabList, appending the call's own layout total, composer and int.
 */
package com.norbetra.ticketing;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableIntState;

public final class QueueTabList implements Function3 {
    public final CoroutineScope scope;
    public final Api api;
    public final int ws;
    public final MutableState refreshing;
    public final MutableState tickets;
    public final Ctx ctx;
    public final MutableState query;
    public final MutableState view;
    public final MutableIntState total;
    public final MutableState error;
    public final MutableState more;

    /**
     * Constructor order differs from call order: refreshing and tickets come before api and ws
     * here but after them in invoke, so copying arguments by position from one to the other would
     * misplace them.
     */
    public QueueTabList(CoroutineScope scope, MutableState refreshing, MutableState tickets, Api api, int ws, Ctx ctx, MutableState query, MutableState view, MutableIntState total, MutableState error, MutableState more) {
        this.scope = scope;
        this.api = api;
        this.ws = ws;
        this.refreshing = refreshing;
        this.tickets = tickets;
        this.ctx = ctx;
        this.query = query;
        this.view = view;
        this.total = total;
        this.error = error;
        this.more = more;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        BoxScope box = (BoxScope) first;
        Composer composer = (Composer) second;
        // The third argument must be a non-null Integer, since it is unboxed before the call.
        int changed = (Integer) third;
        return HomeKt.queueTabList(scope, api, ws, refreshing, tickets, ctx, query, view, total, error, more, box, composer, changed);
    }
}
