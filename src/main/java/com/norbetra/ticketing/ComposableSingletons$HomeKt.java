/*
 * Holds fourteen lazily created wrappers whose texts cover ticket entry: "New ticket", "Subject",
 * "What's going on?", "Name (optional)", "Email (optional)", "Workspace", "Attach files" and
 * "Clear all". There are also icons for add, back, remove, cancel and opening on the web, plus one
 * content method that draws nothing. Each getter wraps a ca or fq body in a dq with its own int
 * key on first request and stores it in a private static field. Each private content method gates
 * on O using bits of i and then either calls x52.b or aj0.a, or calls R. The add and back icons
 * are built once and cached in static fields of fn0 and d92, and the public static methods forward
 * to the content methods.
 */
package com.norbetra.ticketing;

import java.util.ArrayList;

import unnamed.aj0;
import unnamed.ca;
import androidx.compose.ui.Modifier;
import unnamed.d92;
import unnamed.dq;
import unnamed.dw1;
import unnamed.ea2;
import unnamed.er;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AttachFileKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.LanguageKt;
import unnamed.fn0;
import unnamed.fq;
import unnamed.gj0;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ke0;
import unnamed.ko1;
import unnamed.my1;
import unnamed.sd0;
import unnamed.td0;
import unnamed.uo1;
import unnamed.x52;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * Only attachFilesLabelLambda and clearAllLabelLambda are td0 with fq bodies (tags 6 and 5); the
 * other twelve use ca tags 16 to 27. Across the three singleton files each ca tag from 12 to 29
 * appears once.
 */
public final class ComposableSingletons$HomeKt {

    private static sd0 nameLabelLambda;

    private static sd0 workspaceLabelLambda;

    private static sd0 subjectLabelLambda;

    private static sd0 newTicketLabelLambda;

    private static sd0 addIconLambda;

    private static sd0 emptyPlaceholderLambda;

    private static sd0 whatsGoingOnLabelLambda;

    private static sd0 backIconLambda;

    private static sd0 removeIconLambda;

    private static td0 attachFilesLabelLambda;

    private static sd0 emailOptionalLabelLambda;

    private static sd0 cancelLabelLambda;

    private static td0 clearAllLabelLambda;

    private static sd0 openOnWebLabelLambda;
    public static final ComposableSingletons$HomeKt INSTANCE = new ComposableSingletons$HomeKt();

    /**
     * Passes the Close icon, the text "Remove", a dw1.f(Modifier.Companion, 18.0f) value and the muted value. Filling
     * both the third and fourth arguments is paired with 432, 0 instead of the usual 48, 12.
     */
    private static final ea2 removeIconContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            aj0.a(CloseKt.getClose(Icons.Filled.INSTANCE), "Remove", dw1.f(Modifier.Companion, 18.0f), MainActivityKt.getMuted(), composerImpl, 432, 0);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Same gate and x52.b call as the other plain labels, with the literal "Email (optional)".
     */
    private static final ea2 emailOptionalLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            x52.b("Email (optional)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * The scope is not read, and the gate compares i & 17 with 16. Three calls go to the composer
     * in order: aj0.a with the AttachFile icon and an 18.0f dw1.f value, then Spacer with a 6.0f dw1.j value,
     * then x52.b with the text. Reordering them changes the order they are received.
     */
    private static final ea2 attachFilesLabelContent(uo1 scope, er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 17) != 16)) {
            // The third argument is filled but the fourth is left at 0L, which goes with 432, 8.
            aj0.a(AttachFileKt.getAttachFile(Icons.Filled.INSTANCE), null, dw1.f(Modifier.Companion, 18.0f), 0L, composerImpl, 432, 8);
            SpacerKt.Spacer(dw1.j(Modifier.Companion, 6.0f), composerImpl.c, 0);
            x52.b("Attach files", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Uses the same Close icon as removeIconContent, but with description "Cancel" and default middle
     * arguments, hence 48, 12.
     */
    private static final ea2 cancelLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            aj0.a(CloseKt.getClose(Icons.Filled.INSTANCE), "Cancel", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Plain label: on a true gate it passes "What's going on?" to x52.b, otherwise it calls R.
     */
    private static final ea2 whatsGoingOnLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            x52.b("What's going on?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Like the other three-argument methods, but the third argument is MainActivityKt.getAccent()
     * instead of getMuted(); it is still paired with 262138.
     */
    private static final ea2 clearAllLabelContent(uo1 scope, er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 17) != 16)) {
            x52.b("Clear all", null, MainActivityKt.getAccent(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Plain label with the literal "Workspace".
     */
    private static final ea2 workspaceLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            x52.b("Workspace", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Plain label with the literal "Name (optional)".
     */
    private static final ea2 nameLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            x52.b("Name (optional)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Plain label with the literal "Subject".
     */
    private static final ea2 subjectLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            x52.b("Subject", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Plain label with the literal "New ticket".
     */
    private static final ea2 newTicketLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            x52.b("New ticket", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Passes the Language icon with the text "Open on the web", a null third argument and the muted fourth.
     * That combination goes with 48, 4, as in the two calls in the media file.
     */
    private static final ea2 openOnWebLabelContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            aj0.a(LanguageKt.getLanguage(Icons.Filled.INSTANCE), "Open on the web", null, MainActivityKt.getMuted(), composerImpl, 48, 4);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Draws nothing when O returns true; only the false branch acts, by calling R. ea2.a is
     * returned either way.
     */
    private static final ea2 emptyPlaceholderContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (!composerImpl.O(i & 1, (i & 3) != 2)) {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Caches its ImageVector in d92.x and, unlike the other cached icons, gives aj0.a the description
     * "Back" instead of null.
     */
    private static final ea2 backIconContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            ImageVector icon = d92.x;
            // Built once, then cached in a static field
            if (icon == null) {
                // The only icon builder here that passes true, not false, as the ninth argument,
                // matching the "AutoMirrored" prefix in its name.
                gj0 builder = new gj0("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                my1 fill = new my1(-72057594037927936L);
                ko1 path = new ko1((byte) 19);
                // A single closed group that starts at (20, 11) and ends with G(-2.0f) before g().
                path.x(20.0f, 11.0f);
                path.t(7.83f);
                path.w(5.59f, -5.59f);
                path.v(12.0f, 4.0f);
                path.w(-8.0f, 8.0f);
                path.w(8.0f, 8.0f);
                path.w(1.41f, -1.41f);
                path.v(7.83f, 13.0f);
                path.t(20.0f);
                path.G(-2.0f);
                path.g();
                // path.f must still be an ArrayList for this cast, and builder.b() must run after
                // gj0.a so the icon includes the path.
                gj0.a(builder, (ArrayList) path.f, fill);
                icon = builder.b();
                d92.x = icon;
            }
            aj0.a(icon, "Back", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Same build-once pattern, with the cache in fn0.o.
     */
    private static final ea2 addIconContent(er composer, int i) {
        ke0 composerImpl = (ke0) composer;
        if (composerImpl.O(i & 1, (i & 3) != 2)) {
            ImageVector icon = fn0.o;
            // Built once, then cached in a static field
            if (icon == null) {
                gj0 builder = new gj0("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                my1 fill = new my1(-72057594037927936L);
                ko1 path = new ko1((byte) 19);
                // One closed group starting at (19, 13), made only of u, G, t and F steps.
                path.x(19.0f, 13.0f);
                path.u(-6.0f);
                path.G(6.0f);
                path.u(-2.0f);
                path.G(-6.0f);
                path.t(5.0f);
                path.G(-2.0f);
                path.u(6.0f);
                path.F(5.0f);
                path.u(2.0f);
                path.G(6.0f);
                path.u(6.0f);
                path.G(2.0f);
                path.g();
                gj0.a(builder, (ArrayList) path.f, fill);
                icon = builder.b();
                fn0.o = icon;
            }
            aj0.a(icon, null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return ea2.a;
    }

    /**
     * Lazy getter: the first call builds and stores the dq with key -1550533842 and ca tag 19, and
     * later calls return it.
     */
    public final sd0 getNameLabelLambda() {
        sd0 lambda = nameLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 19);
            return nameLabelLambda = new dq(-1550533842, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key -1924850891 and ca tag 26.
     */
    public final sd0 getSubjectLabelLambda() {
        sd0 lambda = subjectLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 26);
            return subjectLabelLambda = new dq(-1924850891, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key -325166594 and ca tag 21.
     */
    public final sd0 getNewTicketLabelLambda() {
        sd0 lambda = newTicketLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 21);
            return newTicketLabelLambda = new dq(-325166594, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key -341046739 and ca tag 16.
     */
    public final sd0 getOpenOnWebLabelLambda() {
        sd0 lambda = openOnWebLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 16);
            return openOnWebLabelLambda = new dq(-341046739, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key -762624255 and ca tag 17.
     */
    public final sd0 getEmptyPlaceholderLambda() {
        sd0 lambda = emptyPlaceholderLambda;
        if (lambda == null) {
            ca body = new ca((byte) 17);
            return emptyPlaceholderLambda = new dq(-762624255, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key -942851197 and ca tag 20.
     */
    public final sd0 getBackIconLambda() {
        sd0 lambda = backIconLambda;
        if (lambda == null) {
            ca body = new ca((byte) 20);
            return backIconLambda = new dq(-942851197, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key -999233379 and ca tag 24.
     */
    public final sd0 getAddIconLambda() {
        sd0 lambda = addIconLambda;
        if (lambda == null) {
            ca body = new ca((byte) 24);
            return addIconLambda = new dq(-999233379, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key 1224769657 and ca tag 22.
     */
    public final sd0 getRemoveIconLambda() {
        sd0 lambda = removeIconLambda;
        if (lambda == null) {
            ca body = new ca((byte) 22);
            return removeIconLambda = new dq(1224769657, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key 1580852269 and ca tag 23.
     */
    public final sd0 getEmailOptionalLabelLambda() {
        sd0 lambda = emailOptionalLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 23);
            return emailOptionalLabelLambda = new dq(1580852269, false, body);
        }
        return lambda;
    }

    /**
     * Returns td0, with key 1715216013 and fq tag 6.
     */
    public final td0 getAttachFilesLabelLambda() {
        td0 lambda = attachFilesLabelLambda;
        if (lambda == null) {
            fq body = new fq((byte) 6);
            return attachFilesLabelLambda = new dq(1715216013, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key 1724215847 and ca tag 18.
     */
    public final sd0 getCancelLabelLambda() {
        sd0 lambda = cancelLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 18);
            return cancelLabelLambda = new dq(1724215847, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key 417271084 and ca tag 25.
     */
    public final sd0 getWhatsGoingOnLabelLambda() {
        sd0 lambda = whatsGoingOnLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 25);
            return whatsGoingOnLabelLambda = new dq(417271084, false, body);
        }
        return lambda;
    }

    /**
     * Returns td0, with key 634155116 and fq tag 5.
     */
    public final td0 getClearAllLabelLambda() {
        td0 lambda = clearAllLabelLambda;
        if (lambda == null) {
            fq body = new fq((byte) 5);
            return clearAllLabelLambda = new dq(634155116, false, body);
        }
        return lambda;
    }

    /**
     * Lazy getter with key 961042949 and ca tag 27.
     */
    public final sd0 getWorkspaceLabelLambda() {
        sd0 lambda = workspaceLabelLambda;
        if (lambda == null) {
            ca body = new ca((byte) 27);
            return workspaceLabelLambda = new dq(961042949, false, body);
        }
        return lambda;
    }

    /**
     * Public static forwarders that pass their arguments and result straight through to the
     * private content methods.
     */
    public static ea2 attachFilesLabel(uo1 scope, er composer, int i) {
        return attachFilesLabelContent(scope, composer, i);
    }

    public static ea2 workspaceLabel(er composer, int i) {
        return workspaceLabelContent(composer, i);
    }

    public static ea2 subjectLabel(er composer, int i) {
        return subjectLabelContent(composer, i);
    }

    public static ea2 nameLabel(er composer, int i) {
        return nameLabelContent(composer, i);
    }

    public static ea2 newTicketLabel(er composer, int i) {
        return newTicketLabelContent(composer, i);
    }

    public static ea2 addIcon(er composer, int i) {
        return addIconContent(composer, i);
    }

    public static ea2 emptyPlaceholder(er composer, int i) {
        return emptyPlaceholderContent(composer, i);
    }

    public static ea2 whatsGoingOnLabel(er composer, int i) {
        return whatsGoingOnLabelContent(composer, i);
    }

    public static ea2 clearAllLabel(uo1 scope, er composer, int i) {
        return clearAllLabelContent(scope, composer, i);
    }

    public static ea2 backIcon(er composer, int i) {
        return backIconContent(composer, i);
    }

    public static ea2 removeIcon(er composer, int i) {
        return removeIconContent(composer, i);
    }

    public static ea2 emailOptionalLabel(er composer, int i) {
        return emailOptionalLabelContent(composer, i);
    }

    public static ea2 cancelLabel(er composer, int i) {
        return cancelLabelContent(composer, i);
    }

    public static ea2 openOnWebLabel(er composer, int i) {
        return openOnWebLabelContent(composer, i);
    }
}
