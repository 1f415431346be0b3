package com.norbetra.ticketing

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
  init { TestEnv.setUp() }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  @Test fun signInWithPasswordKeepsASealedToken() {
    rule.onNodeWithText("Email").performTextInput("dana@acme.example")
    rule.onNodeWithText("Password").performTextInput("wrong")
    rule.onNodeWithText("Sign in").performClick()
    rule.waitForText("Wrong email or password.")
    rule.onNodeWithText("Password").performTextReplacement("dana-pass-1")
    rule.onNodeWithText("Sign in").performClick()
    rule.waitForText("Sign out")
    val store = Store(TestEnv.context)
    assertEquals("dana@acme.example", store.email)
    assertEquals(1, store.userId)
    val sealed = TestEnv.context.getSharedPreferences("ticketing", 0).getString("token", null)!!
    assertFalse(sealed.contains(store.token!!))
  }
}

@RunWith(RobolectricTestRunner::class)
class TwoStepSignInTest {
  init { TestEnv.setUp() }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  @Test fun aSecondFactorCodeIsSentCheckedAndSentAgain() {
    rule.onNodeWithText("Email").performTextInput("sam@acme.example")
    rule.onNodeWithText("Password").performTextInput("sam-pass-2")
    rule.onNodeWithText("Sign in").performClick()
    rule.waitForText("Text message")
    rule.onNodeWithText("Email").performClick()
    rule.waitForText("We sent a code to s***@acme.example.")
    rule.onNodeWithText("Code").performTextInput("000000x")
    rule.onNodeWithText("Verify").performClick()
    rule.waitForText("That code isn't right", substring = true)
    rule.onNodeWithText("Send again").performClick()
    rule.waitForText("We sent a code to s***@acme.example.")
    rule.onNodeWithText("Code").performTextReplacement(TestEnv.server.codeFor("sam@acme.example"))
    rule.onNodeWithText("Verify").performClick()
    rule.waitForText("Sign out")
    assertEquals(2, Store(TestEnv.context).userId)
  }

  @Test fun forgotPasswordThenADifferentAccount() {
    rule.onNodeWithText("Email").performTextInput("dana@acme.example")
    rule.onNodeWithText("Forgot password?").performClick()
    rule.waitForText("If dana@acme.example has an account, a reset link is on its way.")
    assertEquals("reset-link", TestEnv.server.outbox["dana@acme.example"])
    rule.onNodeWithText("Use a different account").performClick()
    rule.onNode(hasSetTextAction() and hasText("Email")).assert(
      SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))
  }
}

@RunWith(RobolectricTestRunner::class)
class SignOutTest {
  private val store = TestEnv.signIn().also { it.pushToken = "device-out" }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  @Test fun signOutEndsTheSessionAndRemovesThePushToken() {
    rule.waitForText("Sign out")
    rule.waitUntil(10_000) { TestEnv.server.pushTokens.containsKey("device-out") }
    val old = store.token!!
    rule.onNodeWithText("Sign out").performClick()
    rule.waitForText("Forgot password?")
    assertNull(store.token)
    assertFalse(TestEnv.server.pushTokens.containsKey("device-out"))
    val e = assertThrows(ApiError::class.java) { runBlocking { Api(store).me() } }
    assertEquals(401, e.status)
    store.token = old
    assertEquals(401, assertThrows(ApiError::class.java) { runBlocking { Api(store).me() } }.status)
  }

  @Test fun aRejectedSessionSignsOut() {
    rule.waitForText("Sign out")
    runBlocking { Api(store).logout() }.getOrThrow()
    rule.onNodeWithText("Alerts").performClick()
    rule.waitForText("Forgot password?")
    assertNull(store.token)
  }
}
