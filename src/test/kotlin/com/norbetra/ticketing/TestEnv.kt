package com.norbetra.ticketing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import http.AndroidHttp
import java.io.File
import keystore.FakeAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The stub API (started once, on a free port) with the app pointed at it, and the keystore stand-in. */
object TestEnv {
  val server: StubServer by lazy {
    StubServer.start(0).also { System.setProperty("ticketing.server", it.base()) }
  }

  /** Every test starts from the seeded data. */
  fun setUp() {
    server.reset()
    FakeAndroidKeyStore.install()
    AndroidHttp.install()
    // The user allowed notifications, so the app asks nothing at start.
    shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
  }

  val context: Context get() = ApplicationProvider.getApplicationContext()

  /** Signs in through the app's Api and keeps the session as the sign-in screen does. */
  fun signIn(email: String = "dana@acme.example", password: String = "dana-pass-1"): Store {
    setUp()
    val store = Store(context)
    val res = runBlocking { Api(store).login(email, password) }
    store.token = res.getString("access_token")
    store.email = email
    store.userId = res.getJSONObject("user").getInt("id")
    return store
  }
}

/** Answers the system file picker that the app started with [file]. */
fun ActivityScenario<MainActivity>.pick(file: File) = onActivity { act ->
  val started = shadowOf(act).nextStartedActivityForResult
  shadowOf(act).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeout: Long = 15_000) =
  waitUntil(timeout) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

