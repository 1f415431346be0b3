/*
 * What AuthMethodAction calls: continueWithMethod when a second-factor method is chosen and
 * retryWithMethod when the code is sent again. The screen is in SignInScreen.kt, so that no
 * composable lambda of this file takes the ComposableSingletons$AuthKt name.
 */
package com.norbetra.ticketing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.norbetra.ticketing.ModelKt.objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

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
): Job = scope.launch {
  focus.clearFocus()
  busy.value = true
  message.value = null
  try {
    val sent = api.mfaSend(mfaToken, method.id)
    chosen.value = method
    message.value = "We sent a code to ${sent.str("destination") ?: method.label}."
    then()
  } catch (e: ApiError) {
    message.value = e.message
  } finally {
    busy.value = false
  }
}
