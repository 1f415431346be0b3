/*
 * The small models the screens pass around: home tabs, workspace members, lookup options,
 * workspaces, second-factor methods and files picked for upload.
 */
package com.norbetra.ticketing

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** The home screen's tabs. */
enum class Tab(val label: String) { Queue("Tickets"), Alerts("Alerts") }

/** A member of a workspace, as Ctx.name shows it. */
data class Member(val id: Int, val name: String)

/** One lookup option: a slug or id with its display name. */
data class Opt(val id: String, val name: String)

/** A workspace of the signed-in user; the slug builds its web path. */
data class Ws(val id: Int, val name: String, val slug: String?)

/** A second-factor method offered by the server. */
data class Method(val id: String, val label: String)

/** A file picked for upload, read through the content resolver when it is sent. */
data class ReplyFile(val uri: Uri, val name: String, val mime: String) {
  companion object {
    fun of(context: Context, uri: Uri): ReplyFile {
      val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
      } ?: uri.lastPathSegment ?: "file"
      return ReplyFile(uri, name, context.contentResolver.getType(uri) ?: "application/octet-stream")
    }
  }
}
