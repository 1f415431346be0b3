package com.norbetra.ticketing

import com.norbetra.ticketing.ModelKt.str
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The row-tap behavior for a notification: launch marking it read, then open
 * its ticket when it has one.
 */
fun notificationTapAction(
    scope: CoroutineScope,
    notification: JSONObject,
    onChanged: () -> Unit,
    onOpen: (String) -> Unit,
    api: Api,
    activeWs: Int,
): () -> Unit = {
    scope.launch { markNotificationRead(notification, onChanged, api, activeWs) }
    str(notification, "ticket_id")?.let(onOpen)
}
