/*
 * Defines the app's colour constants, a full ColorPalette built from them plus fixed RGB values,
 * and Pill, a tinted rounded label. Pill works as a restart group: it records which arguments
 * changed and skips its body when nothing did. Otherwise it emits a box node with clip, background
 * and padding and puts a text inside. At the end it registers a PillRestart so the group can be
 * run again with the same arguments. pillBody and restartPill re-enter Pill with the caller's mask
 * after setting its low bit.
 */
package com.norbetra.ticketing;

import unnamed.Backgrounds;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.draw.ClipKt;
import unnamed.ColorAlpha;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.ColorKt;
import unnamed.ColorPalette;
import unnamed.ColorSchemes;
import unnamed.ComposerHandle;
import unnamed.ComposerState;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.NodeUpdater;
import unnamed.Paddings;
import unnamed.PillRestart;
import unnamed.RestartScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import unnamed.TextComposables;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class MainActivityKt {
    /**
     * Colours are stored as packed longs assigned in the static block; the palette and ModelKt's
     * status and priority colours read them.
     */
    private static final long Accent;
    private static final long Bad;
    private static final long Card;
    private static final long Good;
    private static final long Ink;
    private static final long Line;
    private static final long Muted;
    private static final long NoteBg;
    private static final long Raised;
    private static final long Sky;
    private static final long TextHi;
    /**
     * Filled positionally with 48 colour values; argument order alone decides which role each
     * colour plays, so entries must not be reordered.
     */
    private static final ColorPalette TicketColors;
    private static final long Warn;

    private static final Unit pillBody(String label, long c, int changed, ComposerHandle composer, int changed1) {
        // The caller's mask gets its low bit set and passes through updateChangedFlags before
        // Pill runs again. The Unit instance is returned so this can serve where a value is
        // expected.
        Pill_RPmYEkk(label, c, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartPill(String label, long c, int changed, ComposerHandle composer, int changed1) {
        return pillBody(label, c, changed, composer, changed1);
    }

    static {
        Accent = -55306577338433536L;
        Bad = -2127069668442112L;
        Card = -67243743152963584L;
        Good = -57188241165516800L;
        Ink = -69792505595428864L;
        Line = -62434337559150592L;
        Muted = -30219286815440896L;
        NoteBg = -60195993878003712L;
        Raised = -65546037070135296L;
        Sky = -56086122492592128L;
        TextHi = -3951674854998016L;
        Warn = -1197213543825408L;
        // accentTint is Accent at 22% alpha and fills one palette slot.
        long accentTint = ColorAlpha.withAlpha(0.22f, Accent);
        ColorScheme defaults = ColorSchemes.base;
        // These fixed RGB colours appear only in the palette. paleLavender, deepViolet, softPink,
        // blush and mauve each fill two slots.
        long deepViolet = ColorKt.Color(79, 55, 139, 255);
        long paleLavender = ColorKt.Color(234, 221, 255, 255);
        long violet = ColorKt.Color(103, 80, 164, 255);
        long darkPlum = ColorKt.Color(51, 45, 65, 255);
        long softPink = ColorKt.Color(239, 184, 200, 255);
        long darkWine = ColorKt.Color(73, 37, 50, 255);
        long mauve = ColorKt.Color(99, 59, 72, 255);
        long blush = ColorKt.Color(255, 216, 228, 255);
        long lightGray = ColorKt.Color(230, 224, 233, 255);
        long charcoal = ColorKt.Color(50, 47, 53, 255);
        long darkRed = ColorKt.Color(96, 20, 16, 255);
        long red = ColorKt.Color(140, 29, 24, 255);
        long paleRose = ColorKt.Color(249, 222, 220, 255);
        long black = ColorKt.Color(0, 0, 0, 255);
        long slate = ColorKt.Color(59, 56, 62, 255);
        long nearBlack = ColorKt.Color(15, 13, 19, 255);
        long deepInk = ColorKt.Color(20, 18, 24, 255);
        long lilac = ColorKt.Color(208, 188, 255, 255);
        long indigo = ColorKt.Color(33, 0, 93, 255);
        long mist = ColorKt.Color(232, 222, 248, 255);
        long greyLilac = ColorKt.Color(204, 194, 220, 255);
        long nightPurple = ColorKt.Color(29, 25, 43, 255);
        long dusk = ColorKt.Color(74, 68, 88, 255);
        long darkMaroon = ColorKt.Color(49, 17, 29, 255);
        TicketColors = new ColorPalette(Accent, -4294967296L, deepViolet, paleLavender, violet,
                Accent, darkPlum, accentTint, TextHi, softPink, darkWine, mauve, blush,
                Ink, TextHi, Card, TextHi,
                Raised, Muted, Accent, lightGray, charcoal,
                Bad, darkRed, red, paleRose, Line, Line, black, slate,
                deepInk, Card, Raised, Raised, Card,
                nearBlack, paleLavender, lilac, indigo, deepViolet, mist, greyLilac, nightPurple, dusk, blush,
                softPink, darkMaroon, mauve);
    }

    /** A small rounded label tinted with the given color. */
    public static final void Pill_RPmYEkk(final String text, final long c, ComposerHandle composer, final int changed) {
        int i;
        // Dereferencing text makes a null label throw NullPointerException before any group is
        // opened.
        text.getClass();
        ComposerState composer2 = (ComposerState) composer;
        // Every path below reaches endRestartGroup, which must pair with this start.
        composer2.startRestartGroup(1646344412);
        // text's state sits under mask 6 and c's under mask 48. When the caller left a slot at 0,
        // the composer is asked whether the value changed, and either 4/32 (changed) or 2/16
        // (same) is recorded.
        if ((changed & 6) == 0) {
            i = changed | (composer2.changed(text) ? 4 : 2);
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= composer2.changedLong(c) ? 32 : 16;
        }
        // The second argument is false only when i & 19 equals 18, meaning both values are
        // recorded unchanged (2 and 16) and bit 1 is clear. For example, i = 18 gives false, while
        // i = 20 (text changed, c same) gives true.
        if (composer2.shouldExecute(i & 1, (i & 19) != 18)) {
            // A 50% corner on all four sides makes the short ends fully round.
            CornerSize corner = CornerSizeKt.CornerSize(50);
            RoundedCornerShape shape = new RoundedCornerShape(corner, corner, corner, corner);
            // The chain runs clip, then background with c at 16% alpha, then padding of 8 and 2.
            Modifier modifier = Paddings.padding(
                    Backgrounds.background(ClipKt.clip(Modifier.Companion, shape),
                            ColorAlpha.withAlpha(0.16f, c), RectangleShapeKt.getRectangleShape()),
                    8.0f, 2.0f);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The compound key hash is folded to an int and stored on the node together with the
            // current local map.
            int group = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer2.currentLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer2.c, modifier);
            composer2.startReusableNode();
            // On first composition a new node is created. On later passes the existing node at
            // this slot is reused.
            if (composer2.inserting) {
                composer2.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(group));
            NodeUpdater.updateKeyHash(composer2);
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), modifier2);
            // The label is drawn in c itself while the background uses c at 16% alpha. In the
            // mask, i & 14 forwards text's bits, and (i << 3) & 896 moves c's bits (mask 112) up
            // three places to the third argument's slot.
            TextComposables.text(text, null, c, TextUnitKt.getSp(11), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 1,
                    0, null, composer2, i & 14 | 0x186000 | (i << 3) & 896, 24576, 245674);
            // Closes the node opened by startReusableNode.
            composer2.end(true);
        } else {
            // Nothing changed, so the previous output for this group is kept.
            composer2.skipToGroupEnd();
        }
        RestartScope scope = composer2.endRestartGroup();
        // When a scope comes back, it receives the original mask, c and text, so a later restart
        // redraws the pill with the same arguments.
        if (scope != null) {
            scope.block = new PillRestart(changed, c, text);
        }
    }

    public static final long getAccent() {
        return Accent;
    }

    public static final long getInk() {
        return Ink;
    }

    public static final long getCard() {
        return Card;
    }

    public static final long getRaised() {
        return Raised;
    }

    public static final long getLine() {
        return Line;
    }

    public static final long getTextHi() {
        return TextHi;
    }

    public static final long getMuted() {
        return Muted;
    }

    public static final long getGood() {
        return Good;
    }

    public static final long getWarn() {
        return Warn;
    }

    public static final long getBad() {
        return Bad;
    }

    public static final long getSky() {
        return Sky;
    }

    public static final long getNoteBg() {
        return NoteBg;
    }

    public static final ColorPalette getTicketColors() {
        return TicketColors;
    }
}
