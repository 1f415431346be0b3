/*
 * Builds a tickets URL for the workspace, preferring the link from api.webLink and otherwise using
 * a fixed host, then starts a VIEW intent for it.
 */
package com.norbetra.ticketing

import android.content.Intent
import android.net.Uri

/** Opens the web tickets page for the workspace in a browser. */
internal class OpenTicketsWeb(
    private val ws: Ws?,
    private val api: Api,
    private val act: MainActivity
) {
    suspend operator fun invoke() {
        val slug = ws?.slug?.takeIf { it.isNotBlank() }
        // Example: slug "ops" gives "/ops/tickets", while a null workspace or blank slug gives
        // "/tech/tickets".
        val slugPath = if (ws != null && slug != null) "/$slug/tickets" else "/tech/tickets"
        val onPrem = if (ws == null) null else api.webLink(ws.id, slugPath)
        val url = onPrem ?: "https://app.helpdesk.example$slugPath"
        // Any error from starting the activity is caught and ignored.
        try {
            act.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        } catch (e: Throwable) {
        }
    }
}
