/*
 * The read request is awaited before onChanged, so a refresh started from that callback sees the
 * read state when the request succeeded.
 */
package com.norbetra.ticketing

import com.norbetra.ticketing.ModelKt.str
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject

/**
 * Marks a single notification read. A failed request is ignored; onChanged
 * runs in every case but cancellation, also when the notification has no id.
 */
suspend fun markNotificationRead(
    notification: JSONObject,
    onChanged: () -> Unit,
    api: Api,
    activeWs: Int,
) {
    val id = str(notification, "id") ?: run { onChanged(); return }
    try { api.readNotification(activeWs, id) } catch (e: CancellationException) { throw e } catch (_: Throwable) {}
    onChanged()
}
