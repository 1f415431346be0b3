/*
 * Draws one alert row of a lazy list, chosen by index from a list of notification JSON objects.
 * Whether read_at is present sets the tint, the dot and the title weight. A tap hands the
 * notification to notificationTapAction, which launches read marking in the held scope and opens
 * the ticket. All inputs are captured at construction, so changed items or callbacks need a new
 * instance.
 */
package com.norbetra.ticketing

import com.norbetra.ticketing.ModelKt.ago
import com.norbetra.ticketing.ModelKt.parseTs
import com.norbetra.ticketing.ModelKt.str
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class AlertsItemContent(
    private val items: List<Any?>,
    private val scope: CoroutineScope,
    private val api: Api,
    private val activeWs: Int,
    private val onChanged: () -> Unit,
    private val onOpen: (String) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if an entry is not a JSONObject, so items must hold
        // only notifications.
        val notification = items[index] as JSONObject
        // Unread rows are tinted and carry an accent dot.
        val isUnread = str(notification, "read_at") == null
        // The tap action is built and invoked anew on each click, capturing this row's
        // notification and the current callbacks.
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(if (isUnread) accent.copy(alpha = 0.10f) else card)
                .clickable { notificationTapAction(scope, notification, onChanged, onOpen, api, activeWs)() }
                .padding(14.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The dot keeps its 8 dp slot when read by turning transparent, so titles stay aligned
            // across read and unread rows.
            Box(
                Modifier
                    .padding(top = 6.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(
                        if (isUnread) accent else androidx.compose.ui.graphics.Color.Transparent,
                    ),
            )
            Column(
                Modifier.padding(start = 10.dp).weight(1f),
            ) {
                // Joins only the parts present: number 42 with title Printer gives "#42 ·
                // Printer", no number gives just "Printer", and neither gives empty text.
                Text(
                    listOfNotNull(
                        str(notification, "ticket_number")?.let { "#$it" },
                        str(notification, "title"),
                    ).joinToString(" · "),
                    fontWeight = if (isUnread) FontWeight.ExtraBold else FontWeight.Bold,
                    maxLines = 2,
                )
                // The body line is left out entirely when body is absent.
                str(notification, "body")?.let {
                    Text(
                        it,
                        fontSize = 13.sp,
                        color = muted,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // Relative age from created_at; what shows for a missing timestamp is decided by
            // parseTs and ago.
            Text(
                ago(parseTs(str(notification, "created_at"))),
                fontSize = 11.sp,
                color = muted,
            )
        }
    }
}
