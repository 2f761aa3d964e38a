package com.example.ui.screens

// Item function that yields no value for any item.
object NullItemKey : (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? = null
}
