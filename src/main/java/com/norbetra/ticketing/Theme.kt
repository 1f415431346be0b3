/*
 * The Kotlin face of the Java helpers: the palette's colours as Compose Colors, and str as an
 * extension on JSONObject. The logic stays in MainActivityKt and ModelKt.
 */
package com.norbetra.ticketing

import androidx.compose.ui.graphics.Color
import org.json.JSONObject

val accent get() = Color(MainActivityKt.getAccent().toULong())
val muted get() = Color(MainActivityKt.getMuted().toULong())
val ink get() = Color(MainActivityKt.getInk().toULong())
val card get() = Color(MainActivityKt.getCard().toULong())
val bad get() = Color(MainActivityKt.getBad().toULong())
val warn get() = Color(MainActivityKt.getWarn().toULong())
val noteBg get() = Color(MainActivityKt.getNoteBg().toULong())

/** A non-blank string value, or null; see ModelKt.str. */
fun JSONObject.str(key: String): String? = ModelKt.str(this, key)
