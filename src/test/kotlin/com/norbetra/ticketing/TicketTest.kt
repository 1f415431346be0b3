/*
 * UI tests of the ticket screen. Each test opens MainActivity straight onto one ticket through the
 * ticket extra and acts on the screen. Where a change is stored, the test reads the ticket back
 * from the server with Api.ticket to check it. JUnit builds a new instance for each test and store
 * is set at construction, so every test resets the data and signs in again.
 */
package com.norbetra.ticketing

import android.content.Intent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TicketTest {
  private val store = TestEnv.signIn()

  @get:Rule val rule = createEmptyComposeRule()

  /**
   * The empty rule only finds Compose content. The activity comes from ActivityScenario, and use
   * closes it after block, even when block throws.
   */
  private fun open(id: String, block: (ActivityScenario<MainActivity>) -> Unit) =
    ActivityScenario.launch<MainActivity>(Intent(TestEnv.context, MainActivity::class.java).putExtra("ticket", id)).use(block)

  /**
   * Needs exactly one node with a scroll-to-index action on screen. performScrollToNode fails when
   * no item holds the text, so scrolling also checks that the text is present.
   */
  private fun scrollTo(text: String) = rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text, substring = true))

  /**
   * Reads from workspace 1 on the server. runBlocking lets waitUntil poll it.
   */
  private fun ticket(id: String) = Ticket(runBlocking { Api(store).ticket(1, id) })

  @Test fun detailShowsFieldsMessagesNotesAndFiles() = open("t1") {
    rule.waitForText("Printer on the 3rd floor jams")
    for (text in listOf("Requester: Mel Ortiz", "Service desk", "Hardware", "Device: PRN-3F-01", "CC: office@customer.example", "· Overdue",
        "Time: hours 1.5", "It jams on every second page.", " · Internal note", "1.5 h", "jam.png", "noise.mp4")) {
      scrollTo(text)
    }
    // Authors: the client by name, the signed-in technician as Me.
    for (author in listOf("Mel Ortiz", "Me")) assertTrue(rule.onAllNodes(hasText(author)).fetchSemanticsNodes().isNotEmpty())
  }

  @Test fun changesAndWatchingReloadTheTicket() = open("t5") {
    rule.waitForText("Wi-Fi slow in meeting room B")
    // Tapping the current status opens the choices. The change is saved asynchronously, so the
    // server is polled until it has the new slug.
    rule.onNodeWithText("Open").performClick()
    rule.onNodeWithText("Waiting on customer").performClick()
    rule.waitUntil(10_000) { ticket("t5").status == "pending_customer" }
    rule.onNodeWithText("Unassigned").performClick()
    rule.onNodeWithText("Lee Park").performClick()
    rule.waitUntil(10_000) { ticket("t5").assignedId == 3 }
    rule.onNodeWithText("Watch").performClick()
    rule.waitForText("Stop watching")
    // Expects the watchers to be just the signed-in user, whose id is 1.
    assertEquals(listOf(1), ticket("t5").watchers)
    rule.onNodeWithText("Waiting on customer").assertExists()
    rule.onNodeWithText("Lee Park").assertExists()
  }

  @Test fun replyWithAFileAndAStatusToSet() = open("t4") { scenario ->
    rule.waitForText("Outlook keeps asking for the password")
    scrollTo("Attach files")
    // More than one node shows Reply, so the match also requires settable text, which reaches the
    // input field.
    rule.onNode(hasText("Reply") and androidx.compose.ui.test.hasSetTextAction()).performTextInput("Reset the profile, try now.")
    rule.onNodeWithText("Hours").performTextInput("0.5")
    rule.onNodeWithText("Leave as is").performClick()
    rule.onNodeWithText("Resolved").performClick()
    val file = File(TestEnv.context.cacheDir, "log.txt").apply { writeText("outlook log") }
    rule.onNodeWithText("Attach files").performClick()
    // pick answers the file picker that Attach files started, with a file: Uri of the cache file.
    scenario.pick(file)
    rule.waitForText("log.txt")
    rule.onNodeWithText("Send").performClick()
    rule.waitForText("Reply sent.")
    val t = ticket("t4")
    assertEquals("resolved", t.status)
    // The reply just sent is the newest message, and its hours are kept as the string 0.5.
    val sent = t.messages.last()
    assertEquals("Reset the profile, try now.", sent.body)
    assertEquals("0.5", sent.hours)
    assertEquals("log.txt", sent.attachments.single().name)
  }

  @Test fun attachmentsOpenFullScreenAndInAnotherApp() = open("t1") { scenario ->
    rule.waitForText("Printer on the 3rd floor jams")
    scrollTo("jam.png")
    // onFirst is needed because several attachments carry this button. The first one, jam.png, is
    // the one checked below.
    rule.onAllNodesWithContentDescription("Open in another app").onFirst().performClick()
    rule.waitUntil(10_000) { shadowOf(TestEnv.context as android.app.Application).peekNextStartedActivity() != null }
    val view = shadowOf(TestEnv.context as android.app.Application).nextStartedActivity
    assertEquals(Intent.ACTION_VIEW, view.action)
    // The file is handed over as a content URI with read permission, not as a file path.
    assertEquals("content://com.norbetra.ticketing.files/files/a1/jam.png", view.data.toString())
    assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("jam.png").fetchSemanticsNodes().isNotEmpty() }
    rule.onNodeWithContentDescription("jam.png").performClick()
    rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Close").fetchSemanticsNodes().isNotEmpty() }
  }
}
