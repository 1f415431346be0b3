/*
 * Adapts a per-item content type function to lookup by index into a list.
 */
package com.norbetra.ticketing

class ItemContentTypeFunction<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
