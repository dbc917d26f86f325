/*
 * Gson target for one result: date plus fr and sr strings.
 */
package com.pribedor.app.network

data class PreviousApiResponse(
    val date: String,
    val fr: String,
    val sr: String
)
