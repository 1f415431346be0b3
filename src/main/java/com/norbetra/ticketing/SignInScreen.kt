/*
 * The sign-in screen: email and password, then, when the server asks for a second factor, the
 * methods to send a code by (AuthMethodAction) and the code itself.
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.norbetra.ticketing.ModelKt.objects
import org.json.JSONObject

private val auth = `ComposableSingletons$AuthKt`.INSTANCE

@Composable
fun SignIn(api: Api, store: Store, onSignedIn: () -> Unit) {
  val scope = rememberCoroutineScope()
  val focus = LocalFocusManager.current
  val email = remember { mutableStateOf(store.email ?: "") }
  val password = remember { mutableStateOf("") }
  val code = remember { mutableStateOf("") }
  val busy = remember { mutableStateOf(false) }
  val message = remember { mutableStateOf<String?>(null) }
  // 0: email and password, 1: choose a method, 2: enter the code.
  val step = remember { mutableIntStateOf(0) }
  val mfaToken = remember { mutableStateOf("") }
  val methods = remember { mutableStateOf<List<Method>>(emptyList()) }
  val chosen = remember { mutableStateOf<Method?>(null) }
  fun run(block: suspend () -> Unit) = scope.busyCall(busy, message, block)

  Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterVertically)) {
    Image(painterResource(R.drawable.tk_mark), null, Modifier.size(48.dp))
    Text("Sign in to Ticketing", style = MaterialTheme.typography.headlineSmall)
    when (step.intValue) {
      0 -> {
        OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = slot(auth.emailLabelLambda),
          leadingIcon = slot(auth.emailIconLambda), singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
        OutlinedTextField(password.value, { password.value = it }, Modifier.fillMaxWidth(), label = slot(auth.passwordLabelLambda),
          leadingIcon = slot(auth.lockIconLambda), singleLine = true, visualTransformation = PasswordVisualTransformation())
        Button({
          run {
            val res = api.login(email.value.trim(), password.value)
            if (res.optBoolean("mfa_required")) {
              mfaToken.value = res.getString("mfa_token")
              methods.value = objects(api.mfaStatus(mfaToken.value).optJSONArray("methods")).map {
                Method(it.str("id") ?: "", it.str("label") ?: it.str("id") ?: "")
              }
              step.intValue = 1
            } else {
              keepSession(store, email.value.trim(), res)
              onSignedIn()
            }
          }
        }, Modifier.fillMaxWidth(), enabled = !busy.value) {
          if (busy.value) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Sign in")
        }
        TextButton({
          if (email.value.isBlank()) message.value = "Type your email first."
          else run {
            api.forgotPassword(email.value.trim())
            message.value = "If ${email.value.trim()} has an account, a reset link is on its way."
          }
        }, content = rowSlot(auth.forgotPasswordLabelLambda))
      }
      1 -> {
        Text("Choose where to get your sign-in code")
        methods.value.forEach { m ->
          OutlinedButton(AuthMethodAction(m, scope, busy, message, chosen, api, mfaToken.value, focus, step, 0) as () -> Unit,
            Modifier.fillMaxWidth(), enabled = !busy.value) { Text(m.label) }
        }
      }
      else -> {
        val method = chosen.value!!
        OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth(), label = { Text("Code") }, singleLine = true,
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        Button({
          run {
            keepSession(store, email.value.trim(), api.mfaVerify(mfaToken.value, method.id, code.value.trim()))
            onSignedIn()
          }
        }, Modifier.fillMaxWidth(), enabled = !busy.value && code.value.isNotBlank()) { Text("Verify") }
        TextButton(AuthMethodAction(method, scope, busy, message, chosen, api, mfaToken.value, focus, step, 1) as () -> Unit,
          enabled = !busy.value) { Text("Send again") }
      }
    }
    if (step.intValue > 0 || email.value.isNotBlank()) {
      TextButton({
        step.intValue = 0
        email.value = ""
        password.value = ""
        code.value = ""
        mfaToken.value = ""
        message.value = null
      }, content = rowSlot(auth.useDifferentAccountLabelLambda))
    }
    message.value?.let { Text(it, color = muted) }
  }
}

/** Keeps what a successful login or verify answered: the token (sealed by Store), the email and the user id. */
private fun keepSession(store: Store, email: String, res: JSONObject) {
  store.token = res.getString("access_token")
  store.email = email
  store.userId = res.optJSONObject("user")?.optInt("id") ?: 0
}
