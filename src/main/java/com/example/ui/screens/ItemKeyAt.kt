/*
 * Maps a list index to the key of the item there.
 */
package com.example.ui.screens

class ItemKeyAt(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
