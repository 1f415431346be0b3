/*
 * Runs creation and upload inside runCatching, so an exception from either lands in the failure
 * branch.
 */
package com.norbetra.ticketing

import com.norbetra.ticketing.ModelKt.str
import android.content.Context
import androidx.compose.runtime.MutableState
import org.json.JSONObject

/** Creates the ticket — the response is `{ "ticket": ... }` or the bare
 * ticket — and uploads the staged files to it. Calls onDone with the new id
 * and the names of the files that couldn't be attached, or onBack when the
 * response has none; on failure stores the error message and clears busy. */
suspend fun submitNewTicket(
    api: Api,
    ws: Int,
    body: JSONObject,
    context: Context,
    files: MutableState<List<Any>>,
    onDone: (String, List<String>) -> Unit,
    onBack: () -> Unit,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    runCatching {
        val created = api.create(ws, body)
        val ticket = (created.optJSONObject("ticket") ?: created)
        val ticketId = str(ticket, "id")
        // Uploads only when an id exists; without one, the staged files are never sent.
        val failed = if (ticketId != null && files.value.isNotEmpty()) {
            uploadAll(context, api, ws, ticketId, files.value)
        } else emptyList()
        ticketId to failed
    }.onSuccess { (ticketId, failed) ->
        if (ticketId != null) onDone(ticketId, failed) else onBack()
    }.onFailure {
        // busy is reset only on failure; on success it stays set and the callbacks take over.
        error.value = it.message
        busy.value = false
    }
}
