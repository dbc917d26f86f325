/*
 * Pairs a dream string with direct, house and ending values, all kept as text.
 */
package com.pribedor.app.model

data class DreamNumber(
    val dream: String,
    val direct: String,
    val house: String,
    val ending: String
)
