package com.norbetra.ticketing

import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {
  private fun fails(block: suspend () -> Unit): ApiError = assertThrows(ApiError::class.java) { runBlocking { block() } }

  @Test fun apiErrorsAndTheSessionThatA401Ends() {
    val store = TestEnv.signIn()
    val api = Api(store)
    var signedOut = 0
    api.onSignedOut = { signedOut++ }
    // A list of details reads as its first message.
    assertEquals("A subject is required.", fails { api.create(1, JSONObject()) }.message)
    assertEquals("Not found", fails { api.call("GET", "/nothing/here") }.message)
    // A 401 for a token that is no longer the session's leaves the session alone.
    val current = store.token
    assertEquals(401, fails { api.call("GET", "/auth/me", token = "stale") }.status)
    assertEquals(current, store.token)
    assertEquals(0, signedOut)
    // A 401 for the current token signs out, then tells.
    runBlocking { Api(store).logout() }
    assertEquals(401, fails { api.me() }.status)
    assertNull(store.token)
    assertEquals(1, signedOut)
  }

  @Test fun theSealedTokenOpensOnlyUntampered() {
    TestEnv.setUp()
    val store = Store(TestEnv.context)
    store.token = "secret-token"
    assertEquals("secret-token", store.token)
    val prefs = TestEnv.context.getSharedPreferences("ticketing", 0)
    val sealed = prefs.getString("token", null)!!
    assertFalse(sealed.contains("secret-token"))
    val (iv, ct) = sealed.split(":")
    val flipped = ct.replaceRange(0, 1, if (ct[0] == 'A') "B" else "A")
    prefs.edit().putString("token", "$iv:$flipped").commit()
    assertNull(store.token)
  }

  @Test fun ticketsReadDefensively() {
    val t = Ticket(JSONObject()
      .put("requester_email", "jo@customer.example").put("status", "open").put("due_at", "2020-01-01T00:00:00")
      .put("attachments", JSONArray().put(JSONObject().put("id", "a").put("message_id", "m")).put(JSONObject().put("id", "b"))))
    assertEquals("jo@customer.example", t.requester)
    assertTrue(t.overdue)
    assertEquals(listOf("b"), t.looseFiles.map { it.id })
    assertFalse(Ticket(JSONObject().put("status", "resolved").put("due_at", "2020-01-01T00:00:00Z")).overdue)
    val lookups = Lookups(JSONObject().put("statuses", JSONArray().put(JSONObject().put("slug", "quarantined").put("name", "Q"))
      .put(JSONObject().put("slug", "open").put("name", "Open"))))
    assertEquals(listOf("open"), lookups.statuses.map { it.id })
  }
}
