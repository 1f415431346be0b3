/*
 * Adapts a per-item key function to lookup by index into a fixed list.
 */
package com.norbetra.ticketing

/** Maps a list index to the key of the item at that index. */
class ItemKeyFunction<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * An index outside the list throws rather than returning a key.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
