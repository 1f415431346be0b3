/*
 * Supplies a key function that returns null for any item.
 */
package com.norbetra.ticketing

/** Gives every list item a null value. */
object NoItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
