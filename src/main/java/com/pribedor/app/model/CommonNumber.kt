/*
 * Holds a date and a city with two sets of direct, house and ending strings.
 */
package com.pribedor.app.model

data class CommonNumber(
    val date: String,
    val city: String,
    val firstDirect: String, val firstHouse: String, val firstEnding: String,
    val secondDirect: String, val secondHouse: String, val secondEnding: String
)
