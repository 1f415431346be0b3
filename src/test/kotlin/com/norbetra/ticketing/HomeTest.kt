package com.norbetra.ticketing

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
  private val store = TestEnv.signIn()

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  @Test fun workspacesLoadAndSwitch() {
    rule.waitForText("Printer on the 3rd floor jams")
    rule.onNodeWithText("Mel Ortiz · Me").assertExists()
    rule.onNodeWithText("Acme IT").performClick()
    rule.onNodeWithText("Northwind Support").performClick()
    rule.waitForText("Website contact form broken")
    assertEquals(2, store.workspaceId)
  }

  @Test fun queueViewsSearchAndPaging() {
    rule.waitForText("4 tickets")
    rule.onNodeWithText("Unassigned").performClick()
    rule.waitForText("3 tickets")
    rule.onNodeWithText("VPN drops every hour").assertExists()
    rule.onNodeWithText("Everything").performClick()
    rule.waitForText("12 tickets")
    rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Load more"))
    // A ticket that arrives between two pages shifts the server's offset paging by one row.
    runBlocking { Api(store).create(store.workspaceId, JSONObject().put("subject", "Monitor flickers")) }
    rule.onNodeWithText("Load more").performClick()
    // Each row once (a repeated ticket id is a repeated LazyColumn key, which throws), the total from the server.
    rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Install Adobe Reader"))
    rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("13 tickets"))
    rule.onNodeWithText("Search").performTextReplacement("printer")
    rule.waitForText("1 tickets")
    rule.onNodeWithText("Search").performTextReplacement("zebra")
    rule.waitForText("No tickets here.")
  }
}
