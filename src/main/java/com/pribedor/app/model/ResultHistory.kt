/*
 * Like Result without a game name: one date with its two round strings.
 */
package com.pribedor.app.model

data class ResultHistory(
    val date: String,
    val firstRound: String,
    val secondRound: String
)
