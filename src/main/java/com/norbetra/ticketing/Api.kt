/*
 * A thin coroutine HTTP client for the ticketing REST API, built on HttpURLConnection and org.json
 * and run on the IO dispatcher. Almost every endpoint goes through call, which adds the bearer
 * token, turns error bodies into ApiError and parses the reply, and obj, which narrows that reply
 * to a JSONObject. Login first fetches a challenge and may solve a proof-of-work before posting
 * credentials. A 401 clears the shared Store and fires onSignedOut, but only for the token still
 * in use. Uploads and downloads open their own connections because their bodies are raw bytes, not
 * JSON.
 */
package com.norbetra.ticketing

import com.norbetra.ticketing.ApiKt.solvePow
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** REST client for the ticketing API. */
class Api(private val store: Store) {
  /** Invoked when the current session is rejected with a 401. */
  var onSignedOut: (() -> Unit)? = null

  /**
   * Form encoding, so a space becomes a plus sign, for example "a b" gives "a+b".
   */
  private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")
  /**
   * Builds every ticket-scoped path, for example workspacePath(7, "/abc") gives
   * "/tickets/7/workspace/abc", and a query suffix such as "?limit=100&offset=0" is appended as
   * is.
   */
  private fun workspacePath(ticketWorkspaceId: Int, suffix: String = "") =
      "/tickets/${ticketWorkspaceId}/workspace$suffix"

  /** Central HTTP call. Captures the token at send time so a stale 401 can't sign out a newer session. */
  suspend fun call(method: String, path: String, body: JSONObject? = null, token: String? = store.token): Any? = withContext(Dispatchers.IO) {
    val conn = (URL("${ApiKt.SERVER}/api$path").openConnection() as HttpURLConnection).apply {
      requestMethod = method
      connectTimeout = 15000
      readTimeout = 45000
      setRequestProperty("Accept", "application/json")
      setRequestProperty("User-Agent", "AcmedeskTicketingAndroid/1.1.3")
      // A null token sends no Authorization header, which the pre-login and public endpoints rely
      // on.
      if (token != null) setRequestProperty("Authorization", "Bearer $token")
    }
    if (body != null) {
      conn.doOutput = true
      conn.setRequestProperty("Content-Type", "application/json")
      conn.outputStream.use { it.write(body.toString().toByteArray()) }
    }
    // The connection is made when responseCode is read, so a network failure here becomes ApiError
    // with status 0, letting callers tell it apart from HTTP errors; a failure while writing the
    // body happens earlier and is not converted.
    val status = try { conn.responseCode } catch (_: IOException) {
      throw ApiError(0, "Can't reach Acmedesk. Check your connection.")
    }
    // Error responses may have no error stream, which becomes an empty string.
    val text = (if (status < 400) conn.inputStream else conn.errorStream)
      ?.bufferedReader()?.use { it.readText() } ?: ""
    if (status >= 400) {
      // A body that is not JSON gives null here, so a 503 HTML page yields the "having trouble"
      // message and a bare 404 yields "Request failed (404)".
      val detail = runCatching { JSONObject(text).opt("detail") }.getOrNull()
      val msg = when (detail) {
        is String -> detail
        is JSONArray -> detail.optJSONObject(0)?.optString("msg") ?: "Request failed"
        else -> when {
          status >= 500 -> "The Ticketing System is having trouble right now. Try again in a moment."
          else -> "Request failed ($status)"
        }
      }
      // Only sign out when the rejected token is still the CURRENT session — a
      // stale 401 from a pre-logout request must never nuke a fresh login.
      if (status == 401 && token != null && token == store.token) {
        // The store is signed out before onSignedOut fires.
        store.signOut()
        onSignedOut?.invoke()
      }
      throw ApiError(status, msg)
    }
    // A blank body gives null, a leading bracket gives a JSONArray, and anything else is parsed as
    // an object, which throws if it is not valid JSON.
    if (text.isBlank()) null
    else if (text.trimStart().startsWith("[")) JSONArray(text) else JSONObject(text)
  }

  /**
   * Returns an empty JSONObject when the reply was blank or an array, so callers can use opt
   * getters without null checks.
   */
  suspend fun obj(method: String, path: String, body: JSONObject? = null, token: String? = store.token) =
    (call(method, path, body, token) as? JSONObject) ?: JSONObject()

  // --- Auth ---
  suspend fun login(email: String, password: String): JSONObject {
    val ch = obj("GET", "/auth/challenge?purpose=login&email=${enc(email)}", token = null)
    val body = JSONObject().put("email", email).put("password", password)
    // The difficulty falls back to 12 when the challenge omits it.
    if (ch.optBoolean("require_captcha")) {
      // Proof-of-work challenge, solved off the main thread.
      val counter = withContext(Dispatchers.Default) { solvePow(ch.getString("nonce"), ch.optInt("difficulty", 12)) }
      // Without a captcha, placeholder challenge fields are still sent, so the login body always
      // has the same keys.
      body.put("challenge_id", ch.optString("challenge_id"))
        .put("challenge_nonce", ch.optString("nonce"))
        .put("challenge_counter", counter)
        .put("challenge_sig", ch.optString("sig"))
    } else body.put("challenge_id", "").put("challenge_nonce", "").put("challenge_counter", 0).put("challenge_sig", "")
    return obj("POST", "/auth/login", body, token = null)
  }

  /** Requests the password-reset email. */
  suspend fun forgotPassword(email: String) =
    obj("POST", "/auth/forgot-password", JSONObject().put("email", email), token = null)

  /** Fetches the mobile config for this app. */
  suspend fun mobileConfig() =
    obj("GET", "/mobile/config?app=com.acmedesk.ticketing", token = null)

  /**
   * The MFA calls pass their own token, so a 401 here signs out only if that token equals the
   * stored session token.
   */
  suspend fun mfaStatus(mfaToken: String) =
    obj("GET", "/auth/mfa/status", token = mfaToken)
  suspend fun mfaSend(mfaToken: String, method: String) =
    obj("POST", "/auth/mfa/$method/send", JSONObject(), token = mfaToken)
  suspend fun mfaVerify(mfaToken: String, method: String, code: String) =
    obj("POST", "/auth/mfa/verify", JSONObject().put("method", method).put("code", code), token = mfaToken)

  suspend fun me() = obj("GET", "/auth/me")

  // --- Workspaces ---
  suspend fun workspaces() = obj("GET", "/user-workspaces/mine")
  suspend fun members(workspaceId: Int) = obj("GET", "/user-workspaces/$workspaceId/members")

  /**
   * Mints a short-lived SSO URL into the web app.
   * Returns null on any failure or a non-https URL.
   */
  suspend fun webLink(workspaceId: Int, nextPath: String): String? = runCatching {
    // Any ApiError or parse failure is caught by runCatching and returned as null.
    val u = obj("POST", "/auth/sso/mint", JSONObject().put("workspace_id", workspaceId).put("next_path", nextPath))
      .optString("redirect_url")
    // A missing redirect_url reads as an empty string and so is rejected too.
    if (u.startsWith("https://")) u else null
  }.getOrNull()

  // --- Tickets ---
  suspend fun tickets(workspaceId: Int, q: String = "", status: String? = null, assignedUserId: Int? = null, limit: Int = 100, offset: Int = 0) =
    obj("GET", workspacePath(workspaceId, "?limit=$limit&offset=$offset" +
      (if (q.isNotBlank()) "&q=${enc(q)}" else "") +
      (if (status != null) "&status=${enc(status)}" else "") +
      (if (assignedUserId != null) "&assigned_user_id=$assignedUserId" else "")))
  suspend fun ticket(ticketWorkspaceId: Int, id: String) = obj("GET", workspacePath(ticketWorkspaceId, "/$id"))
  suspend fun create(ticketWorkspaceId: Int, body: JSONObject) = obj("POST", workspacePath(ticketWorkspaceId), body)
  suspend fun update(ticketWorkspaceId: Int, id: String, body: JSONObject) = obj("PATCH", workspacePath(ticketWorkspaceId, "/$id"), body)
  suspend fun message(ticketWorkspaceId: Int, id: String, body: JSONObject) = obj("POST", workspacePath(ticketWorkspaceId, "/$id/messages"), body)

  /**
   * Passing false removes the current user as a watcher through the same endpoint.
   */
  suspend fun watch(ticketWorkspaceId: Int, id: String, watch: Boolean) =
    obj("POST", workspacePath(ticketWorkspaceId, "/$id/watchers"), JSONObject().put("watch", watch))
  suspend fun lookups(workspaceId: Int) = obj("GET", workspacePath(workspaceId, "/lookups"))

  // --- MSP settings ---
  suspend fun mspSettings(workspaceId: Int) = obj("GET", workspacePath(workspaceId, "/msp-settings"))
  suspend fun registerPush(token: String, device: String) =
    obj("POST", "/mobile/push-token", JSONObject().put("token", token).put("device_name", device).put("app", "com.acmedesk.ticketing"))
  /**
   * Uses call directly and returns a Result, so a failed removal never throws to the caller.
   */
  suspend fun removePush(token: String) = runCatching {
    call("POST", "/mobile/push-token/remove", JSONObject().put("token", token).put("device_name", "").put("app", "com.acmedesk.ticketing"))
  }

  // --- Notifications ---
  suspend fun notifications(workspaceId: Int, unreadOnly: Boolean = false) =
    obj("GET", workspacePath(workspaceId, "/notifications" + if (unreadOnly) "?unread_only=1" else ""))
  suspend fun readNotification(workspaceId: Int, id: String) =
    obj("POST", workspacePath(workspaceId, "/notifications/$id/read"), JSONObject())
  suspend fun clearNotifications(workspaceId: Int) =
    obj("POST", workspacePath(workspaceId, "/notifications/clear"), JSONObject())

  // --- Attachments ---
  /** Sends [bytes] directly as the raw request body (no JSON envelope). */
  suspend fun upload(ticketWorkspaceId: Int, id: String, name: String, mime: String, bytes: ByteArray, messageId: String?): JSONObject =
    withContext(Dispatchers.IO) {
    // The file name and optional message id travel in the query string because the body carries
    // only the bytes.
    val q = "name=${enc(name)}" + (if (messageId != null) "&message_id=${enc(messageId)}" else "")
    val conn = (URL("${ApiKt.SERVER}/api${workspacePath(ticketWorkspaceId, "/$id/attachments")}?$q").openConnection() as HttpURLConnection).apply {
      requestMethod = "POST"
      doOutput = true
      connectTimeout = 15000
      readTimeout = 120000
      setRequestProperty("Authorization", "Bearer ${store.token}")
      // A blank MIME type falls back to application/octet-stream.
      setRequestProperty("Content-Type", mime.ifBlank { "application/octet-stream" })
      // Streaming with a fixed length sends Content-Length up front and avoids buffering the whole
      // payload again.
      setFixedLengthStreamingMode(bytes.size)
    }
    conn.outputStream.use { it.write(bytes) }
    val status = conn.responseCode
    val text = (if (status < 400) conn.inputStream else conn.errorStream)
      ?.bufferedReader()?.use { it.readText() } ?: ""
    if (status >= 400) {
      // Error text prefers detail, then error, then a message naming the file.
      the@ run {
        val detail = runCatching {
          JSONObject(text).let { o -> o.optString("detail").ifBlank { o.optString("error") } }
        }.getOrNull()
        throw ApiError(status, detail?.ifBlank { null } ?: "Couldn't attach $name")
      }
    }
    // A successful but empty or non-JSON reply gives an empty object.
    runCatching { JSONObject(text) }.getOrDefault(JSONObject())
  }

  /** Authenticated download to [dest]. */
  suspend fun download(ticketWorkspaceId: Int, id: String, attachmentId: String, dest: java.io.File): java.io.File =
    withContext(Dispatchers.IO) {
    val conn = (URL("${ApiKt.SERVER}/api${workspacePath(ticketWorkspaceId, "/$id/attachments/$attachmentId")}").openConnection() as HttpURLConnection).apply {
      connectTimeout = 15000
      readTimeout = 120000
      setRequestProperty("Authorization", "Bearer ${store.token}")
    }
    // The error body is not read; every HTTP failure gets the same message along with its status.
    if (conn.responseCode >= 400) { conn.disconnect(); throw ApiError(conn.responseCode, "Couldn't download that file") }
    // Creates missing parent folders; an existing dest file is overwritten.
    dest.parentFile?.mkdirs()
    conn.inputStream.use { input -> dest.outputStream().use { out -> input.copyTo(out) } }
    dest
  }

  /**
   * Uses the token held at send time, so a 401 here still clears the store through call, while any
   * failure is kept inside the returned Result.
   */
  suspend fun logout() = runCatching { call("POST", "/auth/logout", JSONObject()) }
}
