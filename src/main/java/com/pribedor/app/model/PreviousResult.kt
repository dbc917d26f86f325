/*
 * Holds a game name, date, and first- and second-round values as strings.
 */
package com.pribedor.app.model

data class PreviousResult(
    val gameName: String,
    val date: String,
    val firstRound: String,
    val secondRound: String
)
