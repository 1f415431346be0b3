/*
 * Draws the ticket at a list index as a TicketRow and gives it a remembered action that opens that
 * ticket.
 */
package com.norbetra.ticketing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Row content for one ticket of the queue list. */
class QueueTabItemContent(
    private val items: List<Ticket>,
    private val ctx: Ctx,
    private val onOpen: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Keying remember on onOpen and item keeps one action object across recompositions until
        // either value changes.
        TicketRow(item, ctx, remember(onOpen, item) { OpenTicketAction(onOpen, item) })
    }
}
