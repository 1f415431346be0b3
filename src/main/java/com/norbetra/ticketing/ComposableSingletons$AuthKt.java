/*
 * Holds six lazily created wrapper objects whose texts are the email and password field labels
 * plus "Forgot password?" and "Use a different account", with two icons beside them. Each getter
 * builds a dq around a ca or fq body with a fixed int key on first request and keeps it in a
 * private static field. The private content methods hold the drawing steps. Each one casts the er
 * to ke0 and asks O whether to go on, then passes a fixed string or icon to x52.b or aj0.a, or
 * calls R instead. The public static methods forward to those content methods unchanged, and the
 * two icon methods also build their ImageVector once and park it in a static field of another class.
 */
package com.norbetra.ticketing;

import java.util.ArrayList;

import unnamed.aj0;
import unnamed.ca;
import unnamed.dq;
import unnamed.ea2;
import unnamed.er;
import unnamed.fq;
import unnamed.gj0;
import unnamed.gn0;
import unnamed.h60;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ke0;
import unnamed.ko1;
import unnamed.my1;
import unnamed.sd0;
import unnamed.td0;
import unnamed.uo1;
import unnamed.x52;

/**
 * INSTANCE is the only public state; the six private fields start null and each is written only by
 * its own getter.
 */
public final class ComposableSingletons$AuthKt {

    /**
     * Typed td0, not sd0, because its getter wraps an fq body; it matches the three-argument
     * forgotPasswordLabel.
     */
    private static td0 forgotPasswordLabelLambda;

    private static sd0 emailIconLambda;

    private static sd0 lockIconLambda;

    private static td0 useDifferentAccountLabelLambda;

    private static sd0 emailLabelLambda;

    private static sd0 passwordLabelLambda;
    public static final ComposableSingletons$AuthKt INSTANCE = new ComposableSingletons$AuthKt();

    /**
     * O receives i & 1 (0 or 1) and a flag that is false only when the low two bits of i are
     * exactly 2. For example, i = 2 gives false, while i = 0, 1 or 3 gives true. On true the
     * literal goes to x52.b with the composer; otherwise only R is called, and ea2.a is returned
     * either way.
     */
    private static final ea2 emailLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            // The trailing 6, 0, 262142 go with leaving every optional argument at null or 0; the
            // calls below that fill the third argument use 262138 instead.
            x52.b("Email", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Same gate and call as emailLabelContent, with the literal "Password".
     */
    private static final ea2 passwordLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            x52.b("Password", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * The uo1 scope is received but never read, and the gate tests i & 17 against 16 instead of i
     * & 3 against 2. So i = 16 gives false and i = 17 gives true.
     */
    private static final ea2 forgotPasswordLabelContent(uo1 scope, er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 17) != 16)) {
            // The third argument is MainActivityKt.getMuted(), read on every call; it is paired
            // with 262138 rather than 262142, so keep the two in step when adding or removing it.
            x52.b("Forgot password?", null, MainActivityKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Reads gn0.y on every call; only a call that finds it null pays for the path building below.
     */
    private static final ea2 emailIconContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            ImageVector icon = gn0.y;
            // Built once, then cached in a static field
            if (icon == null) {
                gj0 builder = new gj0("Filled.AlternateEmail", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                my1 fill = new my1(-72057594037927936L);
                // The path has two groups, each finished by g(): the first starts at (12, 2) and
                // the second at (12, 15). Call order matters because path.f is handed on
                // afterwards as one list.
                ko1 path = new ko1((byte) 19);
                path.x(12.0f, 2.0f);
                path.j(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.A(4.48f, 10.0f, 10.0f, 10.0f);
                path.u(5.0f);
                path.G(-2.0f);
                path.u(-5.0f);
                path.k(-4.34f, 0.0f, -8.0f, -3.66f, -8.0f, -8.0f);
                path.A(3.66f, -8.0f, 8.0f, -8.0f);
                path.A(8.0f, 3.66f, 8.0f, 8.0f);
                path.G(1.43f);
                path.k(0.0f, 0.79f, -0.71f, 1.57f, -1.5f, 1.57f);
                path.A(-1.5f, -0.78f, -1.5f, -1.57f);
                path.v(17.0f, 12.0f);
                path.k(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                path.A(-5.0f, 2.24f, -5.0f, 5.0f);
                path.A(2.24f, 5.0f, 5.0f, 5.0f);
                path.k(1.38f, 0.0f, 2.64f, -0.56f, 3.54f, -1.47f);
                path.k(0.65f, 0.89f, 1.77f, 1.47f, 2.96f, 1.47f);
                path.k(1.97f, 0.0f, 3.5f, -1.6f, 3.5f, -3.57f);
                path.v(22.0f, 12.0f);
                path.k(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f);
                path.g();
                path.x(12.0f, 15.0f);
                path.k(-1.66f, 0.0f, -3.0f, -1.34f, -3.0f, -3.0f);
                path.A(1.34f, -3.0f, 3.0f, -3.0f);
                path.A(3.0f, 1.34f, 3.0f, 3.0f);
                path.A(-1.34f, 3.0f, -3.0f, 3.0f);
                path.g();
                // path.f is cast to ArrayList here, so a ClassCastException follows if ko1 ever
                // holds another list type there; builder.b() then yields the ImageVector that gets cached.
                gj0.a(builder, (ArrayList) path.f, fill);
                icon = builder.b();
                // Stored before drawing so that later calls, and any other reader of gn0.y, find
                // it already set.
                gn0.y = icon;
            }
            // The null description and the 48, 12 pair match the other aj0.a calls that leave the
            // middle arguments at null and 0L.
            aj0.a(icon, null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Same pattern as emailIconContent, but the cache lives in h60.a.
     */
    private static final ea2 lockIconContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            ImageVector icon = h60.a;
            // Built once, then cached in a static field
            if (icon == null) {
                gj0 builder = new gj0("Filled.Lock", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                my1 fill = new my1(-72057594037927936L);
                // Three groups, each ending in g(): the outer shape from (18, 8), one from (12,
                // 17) and one from (15.1, 8).
                ko1 path = new ko1((byte) 19);
                path.x(18.0f, 8.0f);
                path.u(-1.0f);
                path.v(17.0f, 6.0f);
                path.k(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                path.z(7.0f, 3.24f, 7.0f, 6.0f);
                path.G(2.0f);
                path.v(6.0f, 8.0f);
                path.k(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.G(10.0f);
                path.k(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.u(12.0f);
                path.k(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.v(20.0f, 10.0f);
                path.k(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                path.g();
                path.x(12.0f, 17.0f);
                path.k(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                path.A(0.9f, -2.0f, 2.0f, -2.0f);
                path.A(2.0f, 0.9f, 2.0f, 2.0f);
                path.A(-0.9f, 2.0f, -2.0f, 2.0f);
                path.g();
                path.x(15.1f, 8.0f);
                path.v(8.9f, 8.0f);
                path.v(8.9f, 6.0f);
                path.k(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f);
                path.k(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f);
                path.G(2.0f);
                path.g();
                gj0.a(builder, (ArrayList) path.f, fill);
                icon = builder.b();
                h60.a = icon;
            }
            aj0.a(icon, null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Like forgotPasswordLabelContent: the scope is unused, the gate compares i & 17 with 16, and
     * the muted third argument is paired with 262138.
     */
    private static final ea2 useDifferentAccountLabelContent(uo1 scope, er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 17) != 16)) {
            x52.b("Use a different account", null, MainActivityKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * The first call creates the wrapper and stores it in the same expression that returns it, so
     * later calls return that object. The key -1236335596 and the false flag are passed to dq as
     * given, with an fq tagged 3.
     */
    public final td0 getForgotPasswordLabelLambda() {
        td0 lambda = forgotPasswordLabelLambda;
        if (lambda == null) {
            fq body = new fq((byte) 3);
            return forgotPasswordLabelLambda = new dq(-1236335596, false, body);
        }
        return lambda;
    }

    /**
     * Same lazy pattern with a ca tagged 15. Each getter has its own key and tag, so a copied
     * getter needs both changed.
     */
    public final sd0 getEmailIconLambda() {
        sd0 lambda = emailIconLambda;
        if (lambda == null) {
            ca body = new ca((byte) 15);
            return emailIconLambda = new dq(-1269427367, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key -280280830 and ca tag 13.
     */
    public final sd0 getLockIconLambda() {
        sd0 lambda = lockIconLambda;
        if (lambda == null) {
            ca body = new ca((byte) 13);
            return lockIconLambda = new dq(-280280830, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter returning td0 with key -884971508 and fq tag 2.
     */
    public final td0 getUseDifferentAccountLabelLambda() {
        td0 lambda = useDifferentAccountLabelLambda;
        if (lambda == null) {
            fq body = new fq((byte) 2);
            return useDifferentAccountLabelLambda = new dq(-884971508, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key 1204288727 and ca tag 12.
     */
    public final sd0 getEmailLabelLambda() {
        sd0 lambda = emailLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 12);
            return emailLabelLambda = new dq(1204288727, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key 1843970816 and ca tag 14.
     */
    public final sd0 getPasswordLabelLambda() {
        sd0 lambda = passwordLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 14);
            return passwordLabelLambda = new dq(1843970816, false, body);
        }
        return lambda;
    }

    /**
     * These public static forwarders give outside code the private content methods, with the same
     * arguments and result.
     */
    public static ea2 lockIcon(er composer, int i) {
        return lockIconContent(composer, i);
    }

    public static ea2 passwordLabel(er composer, int i) {
        return passwordLabelContent(composer, i);
    }

    public static ea2 forgotPasswordLabel(uo1 scope, er composer, int i) {
        return forgotPasswordLabelContent(scope, composer, i);
    }

    public static ea2 emailIcon(er composer, int i) {
        return emailIconContent(composer, i);
    }

    public static ea2 emailLabel(er composer, int i) {
        return emailLabelContent(composer, i);
    }

    public static ea2 useDifferentAccountLabel(uo1 scope, er composer, int i) {
        return useDifferentAccountLabelContent(scope, composer, i);
    }
}
