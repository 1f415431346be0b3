/*
 * Launches MainActivity, either signed out or after a sign-in built from system properties, and
 * lets the screen settle. It then reads every text from the unmerged semantics tree and draws the
 * root view into a PNG. The second class signs in and launches with a ticket extra, to check that
 * the app opens that ticket directly.
 */
package com.norbetra.ticketing

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start. Also the README's start command: with -Dstart.email and -Dstart.password it
 * signs in first; either way it writes target/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
  /**
   * Declared before the rule, so the data is reset and any session is stored before the activity
   * starts. A missing password is sent as an empty string.
   */
  init {
    TestEnv.setUp()
    System.getProperty("start.email")?.let { TestEnv.signIn(it, System.getProperty("start.password") ?: "") }
  }

  @get:Rule val rule = createAndroidComposeRule<MainActivity>()

  @Test fun startShowsSignInWithTheChannelMade() {
    // Which of the two texts appears tells the two start screens apart.
    rule.waitForText(if (System.getProperty("start.email") != null) "Sign out" else "Email")
    rule.waitForIdle()
    // The fixed pause between the two idle waits gives time to finish to work that waitForIdle
    // does not track.
    Thread.sleep(1500)
    rule.waitForIdle()
    // The tree is unmerged, so a label merged into its parent is still listed. Each node's Text is
    // a list, hence flatMap.
    val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
      .fetchSemanticsNodes().flatMap { n -> n.config[SemanticsProperties.Text].map { it.text } }
    val png = File("target/screen.png")
    rule.runOnUiThread {
      val root = rule.activity.window.decorView.rootView
      val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
      root.draw(Canvas(bitmap))
      png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    println("Screen written to ${png.absolutePath}; it shows: " + texts.joinToString(" | "))
    assertNotNull(TestEnv.context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(Alerts.CHANNEL))
    if (System.getProperty("start.email") == null) assertTrue(texts.containsAll(listOf("Email", "Password", "Forgot password?")))
  }
}

@RunWith(RobolectricTestRunner::class)
class StartWithTicketTest {
  @get:Rule val rule = createEmptyComposeRule()

  @Test fun aTicketExtraOpensThatTicketOnceSignedIn() {
    TestEnv.signIn()
    val intent = Intent(TestEnv.context, MainActivity::class.java).putExtra("ticket", "t3")
    ActivityScenario.launch<MainActivity>(intent).use {
      rule.waitForText("New laptop for Ari")
    }
  }
}
