package com.norbetra.ticketing

import android.app.NotificationManager
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
  @get:Rule val rule = createEmptyComposeRule()

  private fun message(vararg data: Pair<String, String>) =
    RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) }; putString("google.message_id", "x") })

  @Test fun tokensAndMessagesBecomeNotificationsThatOpenTheirTicket() {
    val store = TestEnv.signIn()
    store.pushConfig = runBlocking { Api(store).mobileConfig() }.toString()
    assertTrue(Push.initFromSaved(TestEnv.context))
    assertEquals("ticketing-stub", FirebaseApp.getInstance().options.projectId)

    val service = Robolectric.buildService(TicketingMessagingService::class.java).create().get()
    service.onNewToken("device-push")
    assertEquals("device-push", store.pushToken)
    rule.waitUntil(10_000) { TestEnv.server.pushTokens["device-push"]?.isNotBlank() == true }

    val nm = shadowOf(TestEnv.context.getSystemService(NotificationManager::class.java))
    service.onMessageReceived(message("ticket_id" to "t1", "unread" to "5", "title" to "Mel Ortiz replied", "body" to "Still jams"))
    service.onMessageReceived(message("ticket_id" to "t2", "title" to "New urgent ticket"))
    store.alerts = false
    service.onMessageReceived(message("ticket_id" to "t9", "unread" to "9"))
    val posted = nm.allNotifications
    assertEquals(2, posted.size)
    val first = posted.single { it.extras.getString("android.title") == "Mel Ortiz replied" }
    assertEquals(5, first.number)
    assertEquals(6, posted.single { it.extras.getString("android.title") == "New urgent ticket" }.number)
    assertEquals(Alerts.CHANNEL, first.channelId)
    assertEquals(R.drawable.ic_stat_ticket, first.smallIcon.resId)

    ActivityScenario.launch<MainActivity>(shadowOf(first.contentIntent).savedIntent).use {
      rule.waitForText("Printer on the 3rd floor jams")
    }
  }
}
