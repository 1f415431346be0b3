/*
 * Lists the four ticket-list views in display order; $ENTRIES captures values() once, so
 * getEntries returns the same list on every call.
 */
package com.norbetra.ticketing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Quick-view modes for the ticket list, each with its display label. */
public enum View {
    Mine("Assigned to me"),
    Unassigned("Unassigned"),
    Open("All open"),
    All("Everything");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;
    View(String label) { this.label = label; }
    public static EnumEntries getEntries() { return $ENTRIES; }
    public String getLabel() { return label; }
}
