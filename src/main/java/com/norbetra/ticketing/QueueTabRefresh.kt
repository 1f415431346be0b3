/*
 * Refreshes the queue list by handing every list state holder to queueTabLoad in the same order,
 * so all state updates happen there.
 */
package com.norbetra.ticketing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Loads the queue list, leaving the load's final flag at its default. */
suspend fun queueTabRefresh(
    tickets: MutableState<List<Ticket>>,
    api: Api,
    ws: Int,
    ctx: Ctx,
    query: MutableState<String>,
    view: MutableState<String>,
    total: MutableIntState,
    error: MutableState<String?>,
    refreshing: MutableState<Boolean>,
    more: MutableState<Boolean>,
) {
    // Leaving off the trailing argument is the only difference from QueueTabReload.
    queueTabLoad(
        tickets, api, ws, ctx, query, view, total, error, refreshing, more,
    )
}
