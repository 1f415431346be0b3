/*
 * Adapts a per-item content-type function to a lookup by index into items.
 */
package com.norbetra.ticketing

class AlertsItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
