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
    public final FocusManager scope;
    public final Method method;
    public final CoroutineScope callArg;
    public final MutableState firstArg;
    public final MutableState secondArg;
    public final MutableState thirdArg;
    public final Api api;
    public final String text;
    /**
     * Passed as the final argument to whichever AuthKt call runs.
     */
    public final MutableIntState lastArg;

    /**
     * scope and last come after text here, the same order in which invoke passes them on.
     */
    public AuthMethodAction(Method method, CoroutineScope callArg, MutableState first, MutableState second, MutableState third, Api api, String text, FocusManager scope, MutableIntState last, byte kind) {
        this.kind = kind;
        this.method = method;
        this.callArg = callArg;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.api = api;
        this.text = text;
        this.scope = scope;
        this.lastArg = last;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                FocusManager scoped = this.scope;
                MutableIntState downloadCallback = this.lastArg;
                return AuthKt.continueWithMethod(method, callArg, firstArg, secondArg, thirdArg, api, text, scoped, downloadCallback);
            default:
                FocusManager scoped2 = this.scope;
                MutableIntState failureCallback = this.lastArg;
                return AuthKt.retryWithMethod(method, callArg, firstArg, secondArg, thirdArg, api, text, scoped2, failureCallback);
        }
    }
}
