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
    public final CoroutineScope scope;
    public final MutableState refreshing;
    public final MutableState tickets;
    public final Api api;
    public final int ws;
    public final Ctx ctx;
    public final MutableState query;
    public final MutableState view;
    public final MutableIntState total;
    public final MutableState error;
    public final MutableState more;

    /**
     * Arguments arrive in the same order both HomeKt targets take them; kind, placed last here, is
     * not forwarded.
     */
    public QueueTabCallback(CoroutineScope scope, MutableState refreshing, MutableState tickets, Api api, int ws, Ctx ctx, MutableState query, MutableState view, MutableIntState total, MutableState error, MutableState more, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.refreshing = refreshing;
        this.tickets = tickets;
        this.api = api;
        this.ws = ws;
        this.ctx = ctx;
        this.query = query;
        this.view = view;
        this.total = total;
        this.error = error;
        this.more = more;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special; every other byte value takes the action branch.
        switch (kind) {
            case 0:
                return HomeKt.queueTabContent(scope, refreshing, tickets, api, ws, ctx, query, view, total, error, more);
            default:
                return HomeKt.queueTabAction(scope, refreshing, tickets, api, ws, ctx, query, view, total, error, more);
        }
    }
}
