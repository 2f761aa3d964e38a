/*
 * Pairs a period's display label with its time text, both plain strings.
 */
package com.example.data.database

data class PeriodInfo(val label: String, val time: String)
