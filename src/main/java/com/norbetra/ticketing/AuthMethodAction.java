/*
 * Packages the arguments of one auth step into a callable object. invoke hands the same nine
 * values, unchanged, to AuthKt.continueWithMethod when kind is 0 and to AuthKt.retryWithMethod for
 * any other kind.
 */
package com.norbetra.ticketing;

import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;

public final class AuthMethodAction implements Function0 {
    /**
     * Only 0 selects continueWithMethod; every other value selects retryWithMethod.
     */
    public final byte kind;
    public final FocusManager focus;
    public final Method method;
    public final CoroutineScope scope;
    public final MutableState busy;
    public final MutableState message;
    public final MutableState chosen;
    public final Api api;
    public final String mfaToken;
    /**
     * Passed as the final argument to whichever AuthKt call runs.
     */
    public final MutableIntState step;

    /**
     * focus and step come after mfaToken here, the same order in which invoke passes them on.
     */
    public AuthMethodAction(Method method, CoroutineScope scope, MutableState busy, MutableState message, MutableState chosen, Api api, String mfaToken, FocusManager focus, MutableIntState step, byte kind) {
        this.kind = kind;
        this.method = method;
        this.scope = scope;
        this.busy = busy;
        this.message = message;
        this.chosen = chosen;
        this.api = api;
        this.mfaToken = mfaToken;
        this.focus = focus;
        this.step = step;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return AuthKt.continueWithMethod(method, scope, busy, message, chosen, api, mfaToken, focus, step);
            default:
                return AuthKt.retryWithMethod(method, scope, busy, message, chosen, api, mfaToken, focus, step);
        }
    }
}
