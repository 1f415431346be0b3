/*
 * Packages the arguments of one auth step into a callable object. invoke hands the same nine
 * values, unchanged, to AuthKt.continueWithMethod when kind is 0 and to AuthKt.retryWithMethod for
 * any other kind.
 */
package com.norbetra.ticketing;

import unnamed.HostHandle;
import unnamed.NoArgFunction;
import unnamed.StateBox;
import unnamed.TaskScope;
import unnamed.UiHandle;

public final class AuthMethodAction implements NoArgFunction {
    /**
     * Only 0 selects continueWithMethod; every other value selects retryWithMethod.
     */
    public final byte kind;
    public final HostHandle scope;
    public final Method method;
    public final TaskScope callArg;
    public final StateBox firstArg;
    public final StateBox secondArg;
    public final StateBox thirdArg;
    public final Api api;
    public final String text;
    /**
     * Passed as the final argument to whichever AuthKt call runs.
     */
    public final UiHandle lastArg;

    /**
     * scope and last come after text here, the same order in which invoke passes them on.
     */
    public AuthMethodAction(Method method, TaskScope callArg, StateBox first, StateBox second, StateBox third, Api api, String text, HostHandle scope, UiHandle last, byte kind) {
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
                HostHandle scoped = this.scope;
                UiHandle downloadCallback = this.lastArg;
                return AuthKt.continueWithMethod(method, callArg, firstArg, secondArg, thirdArg, api, text, scoped, downloadCallback);
            default:
                HostHandle scoped2 = this.scope;
                UiHandle failureCallback = this.lastArg;
                return AuthKt.retryWithMethod(method, callArg, firstArg, secondArg, thirdArg, api, text, scoped2, failureCallback);
        }
    }
}
