/*
 * Awaits the clear before reloading, so the reloaded rows reflect it whenever it succeeded; a
 * failed clear still reloads.
 */
package com.norbetra.ticketing

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

/**
 * Clears all notifications of the workspace (failures but cancellation are ignored), then
 * reloads the alert list and calls onChanged.
 */
suspend fun clearAlertsAndReload(
    api: Api,
    activeWs: Int,
    onChanged: () -> Unit,
    rows: MutableState<List<JSONObject>>,
    error: MutableState<String?>,
) {
    try { api.clearNotifications(activeWs) } catch (e: CancellationException) { throw e } catch (_: Throwable) {}
    alertsTabLoad(api, activeWs, rows, error)
    // Notified only after the reload returns.
    onChanged()
}
