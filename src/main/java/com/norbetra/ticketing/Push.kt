/*
 * Push setup: the server's mobile config (kept raw in Store.pushConfig) initialises Firebase when
 * it is enabled, and the device's push token is registered with the API while signed in.
 */
package com.norbetra.ticketing

import android.content.Context
import android.os.Build
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

object Push {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /** Sets Firebase up from the saved config when push is on; returns whether it is set up. */
  fun initFromSaved(context: Context): Boolean {
    val store = Store(context)
    if (!store.pushOn) return false
    if (FirebaseApp.getApps(context).isNotEmpty()) return true
    val cfg = JSONObject(store.pushConfig!!)
    val options = FirebaseOptions.Builder()
      .setApplicationId(cfg.getString("app_id"))
      .setProjectId(cfg.optString("project_id"))
      .setApiKey(cfg.optString("api_key"))
      .setGcmSenderId(cfg.optString("sender_id"))
      .build()
    FirebaseApp.initializeApp(context, options)
    return true
  }

  /** Registers the stored device token, if there is one, under this device's name. */
  fun register(context: Context, api: Api): Job? {
    val token = Store(context).pushToken ?: return null
    return scope.launch { runCatching { api.registerPush(token, "${Build.MANUFACTURER} ${Build.MODEL}") } }
  }
}
