/*
 * What AuthMethodAction calls: continueWithMethod when a second-factor method is chosen and
 * retryWithMethod when the code is sent again. The screen is in SignInScreen.kt, so that no
 * composable lambda of this file takes the ComposableSingletons$AuthKt name.
 */
package com.norbetra.ticketing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Sends the code by the chosen method and moves on to the code step. */
fun continueWithMethod(
  method: Method, scope: CoroutineScope, busy: MutableState<Boolean>, message: MutableState<String?>,
  chosen: MutableState<Method?>, api: Api, mfaToken: String, focus: FocusManager, step: MutableIntState,
): Job = sendCode(method, scope, busy, message, chosen, api, mfaToken, focus) { step.intValue = 2 }

/** Sends a new code by the same method; the code step stays. */
fun retryWithMethod(
  method: Method, scope: CoroutineScope, busy: MutableState<Boolean>, message: MutableState<String?>,
  chosen: MutableState<Method?>, api: Api, mfaToken: String, focus: FocusManager, @Suppress("UNUSED_PARAMETER") step: MutableIntState,
): Job = sendCode(method, scope, busy, message, chosen, api, mfaToken, focus) {}

private fun sendCode(
  method: Method, scope: CoroutineScope, busy: MutableState<Boolean>, message: MutableState<String?>,
  chosen: MutableState<Method?>, api: Api, mfaToken: String, focus: FocusManager, then: () -> Unit,
): Job = scope.busyCall(busy, message) {
  focus.clearFocus()
  val sent = api.mfaSend(mfaToken, method.id)
  chosen.value = method
  message.value = "We sent a code to ${sent.str("destination") ?: method.label}."
  then()
}

/** Runs a sign-in call with busy set and the message cleared; an ApiError's message is shown. */
internal fun CoroutineScope.busyCall(busy: MutableState<Boolean>, message: MutableState<String?>, block: suspend () -> Unit): Job =
  launch {
    busy.value = true
    message.value = null
    try { block() } catch (e: ApiError) { message.value = e.message } finally { busy.value = false }
  }
