/*
 * Lists the four ticket-list views in display order; $ENTRIES captures values() once, so
 * getEntries returns the same list on every call.
 */
package com.norbetra.ticketing;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

/** Quick-view modes for the ticket list, each with its display label. */
enum View {
    Mine("Assigned to me"),
    Unassigned("Unassigned"),
    Open("All open"),
    All("Everything");

    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());
    private final String label;
    View(String label) { this.label = label; }
    public static EnumEntryList getEntries() { return $ENTRIES; }
    public String getLabel() { return label; }
}
