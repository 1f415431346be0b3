/*
 * Adapts a per-item key function to a lookup by index into items.
 */
package com.norbetra.ticketing

class AlertsItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
