/*
 * UI tests that start MainActivity signed in, on a ticket list that shows 4 tickets. They cover
 * creating a ticket in another workspace, a create whose file is gone by upload time, alerts that
 * get marked read and cleared, and the web link. Results are checked on the server through Api, or
 * on the intents the shadow application recorded.
 */
package com.norbetra.ticketing

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** New ticket, the alerts tab and tickets on the web. */
@RunWith(RobolectricTestRunner::class)
class WorkTest {
  /**
   * Set before the rule, so the session exists when the activity launches.
   */
  private val store = TestEnv.signIn()

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  @Test fun aNewTicketIsCreatedAndOpens() {
    rule.waitForText("4 tickets")
    rule.onNodeWithContentDescription("New ticket").performClick()
    rule.onNodeWithText("Subject").performTextInput("Badge printer offline")
    rule.onNodeWithText("What's going on?").performTextInput("It shows error 42.")
    rule.onNodeWithText("Name (optional)").performTextInput("Pat Doe")
    // Tapping the current workspace opens the list. Creating the ticket in Northwind Support
    // leaves store.workspaceId at 2.
    rule.onNodeWithText("Acme IT").performClick()
    rule.onNodeWithText("Northwind Support").performClick()
    rule.onNodeWithText("Create ticket").performClick()
    rule.waitForText("Requester: Pat Doe")
    rule.onNodeWithText("Badge printer offline").assertExists()
    assertEquals(2, store.workspaceId)
  }

  @Test fun aNewTicketSaysWhichFilesItCouldNotAttach() {
    rule.waitForText("4 tickets")
    rule.onNodeWithContentDescription("New ticket").performClick()
    rule.onNodeWithText("Subject").performTextInput("Scanner jams")
    val file = File(TestEnv.context.cacheDir, "scan.pdf").apply { writeText("scan") }
    rule.onNodeWithText("Attach files").performClick()
    rule.activityRule.scenario.pick(file)
    rule.waitForText("scan.pdf")
    // The file is deleted after it is listed but before Create. Only its upload fails, and the
    // ticket is still made.
    file.delete()
    rule.onNodeWithText("Create ticket").performClick()
    rule.waitForText("Requester:", substring = true)
    rule.onNodeWithText("Created, but couldn't attach scan.pdf").assertExists()
  }

  @Test fun alertsOpenTheirTicketAndClear() {
    rule.waitForText("4 tickets")
    rule.onNodeWithText("Alerts").performClick()
    rule.waitForText("#1001 · Mel Ortiz replied")
    rule.onNodeWithText("#1002 · New urgent ticket").assertExists()
    rule.onNodeWithText("#1001 · Mel Ortiz replied").performClick()
    rule.waitForText("Printer on the 3rd floor jams")
    // Read state is checked on the server. all() over every notification of this user in workspace
    // 1 also passes when there are none.
    rule.waitUntil(10_000) {
      val all = runBlocking { Api(store).notifications(1) }.getJSONArray("notifications")
      (0 until all.length()).all { all.getJSONObject(it).has("read_at") }
    }
    rule.onNodeWithContentDescription("Back").performClick()
    rule.onNodeWithText("Alerts").performClick()
    rule.waitForText("#1001 · Mel Ortiz replied")
    rule.onNodeWithText("Clear all").performClick()
    rule.waitForText("No alerts.")
    assertEquals(0, runBlocking { Api(store).notifications(1) }.getJSONArray("notifications").length())
  }

  @Test fun openOnTheWebUsesTheSsoLink() {
    rule.waitForText("4 tickets")
    rule.onNodeWithContentDescription("Open on the web").performClick()
    val app = TestEnv.context as Application
    rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
    val view = shadowOf(app).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, view.action)
    // The URL is the assert's message, so a mismatch shows it.
    assertTrue(view.dataString!!, view.dataString!!.matches(Regex("https://acme-it\\.ticketing\\.example/sso\\?code=.+&next=/acme-it/tickets")))
  }
}
