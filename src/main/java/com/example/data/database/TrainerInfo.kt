/*
 * Holds a trainer's name and department as two plain strings, compared by value.
 */
package com.example.data.database

data class TrainerInfo(val name: String, val department: String)
