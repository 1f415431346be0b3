/*
 * Singleton function object that maps every item to null, whatever its value.
 */
package com.norbetra.ticketing

// Default content type: no item has one.
object AlertsItemNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
