/*
 * Has the same four string fields as PreviousResult: game name, date and both rounds.
 */
package com.pribedor.app.model

data class Result(
    val gameName: String,
    val date: String,
    val firstRound: String,
    val secondRound: String
)
