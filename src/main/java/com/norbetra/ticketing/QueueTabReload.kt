/*
 * Reloads the queue list through queueTabLoad, passing the same ten holders as queueTabRefresh
 * plus a trailing true.
 */
package com.norbetra.ticketing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Loads the queue list with the load's final flag set. */
suspend fun QueueTabReload(
    tickets: MutableState<List<Ticket>>, api: Api, ws: Int, ctx: Ctx, query: MutableState<String>,
    view: MutableState<String>, total: MutableIntState, error: MutableState<String?>,
    refreshing: MutableState<Boolean>, more: MutableState<Boolean>,
) {
    // Arguments are positional, so their order must match queueTabLoad's parameter order.
    queueTabLoad(
        tickets, api, ws, ctx, query, view, total, error, refreshing, more, true,
    )
}
