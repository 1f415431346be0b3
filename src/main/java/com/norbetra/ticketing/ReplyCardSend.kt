/*
 * Posts the message body, uploads the chosen files against the new message id and then optionally
 * sets the ticket status, all inside one runCatching. On success it reports an outcome text and
 * clears the draft state. Any thrown error's message goes into error.
 */
package com.norbetra.ticketing

import android.content.Context
import androidx.compose.runtime.MutableState
import org.json.JSONObject

/** Sends a reply or note, uploads its attachments and applies the chosen status. */
internal class ReplyCardSend(
    private val api: Api,
    private val ws: Int,
    private val id: String,
    private val body: JSONObject,
    private val context: Context,
    private val files: MutableState<List<ReplyFile>>,
    private val after: MutableState<String?>,
    private val onSent: (String) -> Unit,
    private val internalNote: MutableState<Boolean>,
    private val text: MutableState<String>,
    private val hours: MutableState<String>,
    private val error: MutableState<String?>,
    private val busy: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val result = runCatching {
            val messageId = api.message(ws, id, body).str("id")
            // Failures returned here are reported after the send instead of stopping it.
            val failed = uploadAll(context, api, ws, id, files.value, messageId)
            val status = after.value
            // A null status leaves the ticket status as it is, and any update runs only after the
            // message has been posted.
            if (status != null) {
                val update = JSONObject().put("status", status)
                api.update(ws, id, update)
            }
            failed
        }
        result.onSuccess { failed ->
            val status = if (!failed.isEmpty()) "Sent, but couldn't attach " + failed.joinToString() else if (internalNote.value) "Note added." else "Reply sent."
            onSent.invoke(status)
            text.value = ""
            hours.value = ""
            after.value = null
            files.value = emptyList()
        }
        val err = result.exceptionOrNull()
        if (err != null) {
            error.value = err.message
        }
        // This runs after both success and failure.
        busy.value = false
    }
}
