package com.norbetra.ticketing

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
