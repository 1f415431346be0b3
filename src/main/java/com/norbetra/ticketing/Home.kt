/*
 * What the home screen's dispatchers (SelectEntry, QueueTabCallback, QueueTabList) call, and the
 * loads behind the queue and alerts tabs and the workspace's context. The screens themselves are
 * in HomeScreen.kt, so that no composable lambda of this file takes the ComposableSingletons$HomeKt
 * name.
 */
package com.norbetra.ticketing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.norbetra.ticketing.ModelKt.objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/** One page of the queue. */
const val PAGE = 10

/** Builds the workspace's context from its members, lookups and MSP settings and the signed-in user. */
suspend fun loadCtx(api: Api, store: Store, ws: Int): Ctx {
  val me = api.me().optInt("id", store.userId)
  store.userId = me
  val members = objects(api.members(ws).optJSONArray("members")).map { Member(it.optInt("id"), it.str("name") ?: it.str("email") ?: "") }
  return Ctx(Lookups(api.lookups(ws)), members, me, api.mspSettings(ws).optBoolean("time_tracking"))
}

fun selectView(view: View, selected: MutableState<String>): Any {
  selected.value = view.name
  return Unit
}

fun selectTab(tab: Tab, selected: MutableState<Tab>): Any {
  selected.value = tab
  return Unit
}

/** Pull to refresh: reloads the first page. */
fun queueTabContent(
  scope: CoroutineScope, refreshing: MutableState<Boolean>, tickets: MutableState<List<Ticket>>, api: Api, ws: Int, ctx: Ctx,
  query: MutableState<String>, view: MutableState<String>, total: MutableIntState, error: MutableState<String?>, more: MutableState<Boolean>,
): Job = scope.launch { queueTabRefresh(tickets, api, ws, ctx, query, view, total, error, refreshing, more) }

/** Load more: appends the next page. */
fun queueTabAction(
  scope: CoroutineScope, refreshing: MutableState<Boolean>, tickets: MutableState<List<Ticket>>, api: Api, ws: Int, ctx: Ctx,
  query: MutableState<String>, view: MutableState<String>, total: MutableIntState, error: MutableState<String?>, more: MutableState<Boolean>,
): Job = scope.launch { QueueTabReload(tickets, api, ws, ctx, query, view, total, error, refreshing, more) }

/** The pull-to-refresh box's content, run in the composer that the box hands in. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun queueTabList(
  scope: CoroutineScope, api: Api, ws: Int, refreshing: MutableState<Boolean>, tickets: MutableState<List<Ticket>>, ctx: Ctx,
  query: MutableState<String>, view: MutableState<String>, total: MutableIntState, error: MutableState<String?>,
  more: MutableState<Boolean>, box: BoxScope, composer: Composer, changed: Int,
): Any {
  val content: @Composable () -> Unit = { QueueList(scope, api, ws, refreshing, tickets, ctx, query, view, total, error, more) }
  (content as (Composer, Int) -> Unit)(composer, 1)
  return Unit
}

/**
 * Loads the queue for the chosen view and search: the first page, or with append the next page
 * after those already shown. Mine is the open tickets assigned to Ctx.me, Unassigned the open
 * ones assigned to nobody (id 0), All open every open status, Everything has no filter.
 */
suspend fun queueTabLoad(
  tickets: MutableState<List<Ticket>>, api: Api, ws: Int, ctx: Ctx, query: MutableState<String>, view: MutableState<String>,
  total: MutableIntState, error: MutableState<String?>, refreshing: MutableState<Boolean>, more: MutableState<Boolean>,
  append: Boolean = false,
) {
  val v = View.valueOf(view.value)
  val open = ctx.lookups.statuses.map { it.id }.filter { it !in ModelKt.getDONE() }.joinToString(",")
  val q = query.value
  val offset = if (append) tickets.value.size else 0
  refreshing.value = true
  try {
    val res = api.tickets(
      ws, q.trim(),
      status = if (v == View.All) null else open,
      assignedUserId = when (v) { View.Mine -> ctx.me; View.Unassigned -> 0; else -> null },
      limit = PAGE, offset = offset,
    )
    // A page for a view or search that is no longer on screen is dropped.
    if (view.value != v.name || query.value != q) return
    val page = objects(res.optJSONArray("tickets")).map { Ticket(it) }
    // Offset paging repeats rows when tickets arrive between pages: append only the new ones.
    tickets.value = if (append) tickets.value + page.filter { t -> tickets.value.none { it.id == t.id } } else page
    total.intValue = res.optInt("total", tickets.value.size)
    more.value = tickets.value.size < total.intValue
    error.value = null
  } catch (e: ApiError) {
    error.value = e.message
  } finally {
    refreshing.value = false
  }
}

/** Fills the alert rows from the workspace's notifications. */
suspend fun alertsTabLoad(api: Api, ws: Int, rows: MutableState<List<JSONObject>>, error: MutableState<String?>) {
  try {
    rows.value = objects(api.notifications(ws).optJSONArray("notifications"))
    error.value = null
  } catch (e: ApiError) {
    error.value = e.message
  }
}
