/*
 * Holds two lazily created wrappers, for a "Close" icon and an "Open in another app" icon. It
 * follows the pattern of the other singletons: each getter builds a dq around a ca (tags 28 and
 * 29) once and keeps it in a private static field, and the public static methods forward to the
 * private content methods.
 */
package com.norbetra.ticketing;

import unnamed.aj0;
import unnamed.ca;
import unnamed.dq;
import unnamed.ea2;
import unnamed.er;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.OpenInNewKt;
import androidx.compose.material.icons.filled.CloseKt;
import unnamed.ke0;
import unnamed.sd0;

public final class ComposableSingletons$MediaKt {

    private static sd0 closeLabelLambda;

    private static sd0 openInAppLabelLambda;
    public static final ComposableSingletons$MediaKt INSTANCE = new ComposableSingletons$MediaKt();

    private static final ea2 closeLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            // Fills the fourth argument with a fixed long and leaves the third null, which goes
            // with 3120, 4.
            aj0.a(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, -4294967296L, composerImpl, 3120, 4);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    private static final ea2 openInAppLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            aj0.a(OpenInNewKt.getOpenInNew(Icons.AutoMirrored.Filled.INSTANCE), "Open in another app", null, -4294967296L, composerImpl, 3120, 4);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * The first call stores the dq; later calls return that same object.
     */
    public final sd0 getCloseLabelLambda() {
        sd0 lambda = closeLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 28);
            return closeLabelLambda = new dq(208174204, false, body);
        }
        return lambda;
    }

    public final sd0 getOpenInAppLabelLambda() {
        sd0 lambda = openInAppLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 29);
            return openInAppLabelLambda = new dq(679282803, false, body);
        }
        return lambda;
    }

    public static ea2 closeLabel(er composer, int i) {
        return closeLabelContent(composer, i);
    }

    public static ea2 openInAppLabel(er composer, int i) {
        return openInAppLabelContent(composer, i);
    }
}
