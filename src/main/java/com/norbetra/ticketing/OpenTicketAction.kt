/*
 * Binds one ticket and an open callback into a reusable no-argument function.
 */
package com.norbetra.ticketing

/** Opens the given ticket by its id when invoked. */
internal class OpenTicketAction(
    private val onOpen: (String) -> Unit,
    private val ticket: Ticket
) : () -> Unit {
    override fun invoke() {
        onOpen(ticket.id)
    }
}
