/*
 * Loads the current and previous Shillong Night results. Each method reads one JSON object on the
 * IO dispatcher, parses it with Gson into PreviousApiResponse, logs the raw text and fields, and
 * copies date, fr and sr into the model with a fixed game name. Neither method throws on read or
 * parse errors; both return a placeholder with "--" fields instead.
 */
package com.pribedor.app.network

import android.util.Log
import com.google.gson.Gson
import com.pribedor.app.model.PreviousResult
import com.pribedor.app.model.Result
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PribeDorRepository {

    suspend fun getCurrentResult(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val url = URL("$apiBase/api/current-result.php")
                val json = url.readText()

                Log.d("PribeDor", "Current JSON : $json")

                // Both endpoints share the date/fr/sr shape, so the same response class serves
                // current and previous results.
                val apiResult = Gson().fromJson(
                    json,
                    PreviousApiResponse::class.java
                )

                Log.d("PribeDor", "========== CURRENT ==========")
                Log.d("PribeDor", "Date : ${apiResult.date}")
                Log.d("PribeDor", "FR   : ${apiResult.fr}")
                Log.d("PribeDor", "SR   : ${apiResult.sr}")

                Result(
                    gameName = "Shillong Night",
                    date = apiResult.date,
                    firstRound = apiResult.fr,
                    secondRound = apiResult.sr
                )

            } catch (e: Exception) {
                // Any network or parse exception is logged and replaced by a "--" Result, so
                // callers get a Result rather than an exception.
                Log.e("PribeDor", "Current result error", e)

                Result(
                    gameName = "Shillong Night",
                    date = "--",
                    firstRound = "--",
                    secondRound = "--"
                )
            }
        }
    }

    suspend fun getPreviousResult(): PreviousResult {
        return withContext(Dispatchers.IO) {
            try {
                // Parsed as a single object, like the current result; ResultHistoryRepository
                // reads its array from a different path.
                val url = URL("$apiBase/api/previous-results.php")
                val json = url.readText()

                Log.d("PribeDor", "Previous JSON : $json")

                val apiResult = Gson().fromJson(
                    json,
                    PreviousApiResponse::class.java
                )

                Log.d("PribeDor", "========== PREVIOUS ==========")
                Log.d("PribeDor", "Date : ${apiResult.date}")
                Log.d("PribeDor", "FR   : ${apiResult.fr}")
                Log.d("PribeDor", "SR   : ${apiResult.sr}")

                PreviousResult(
                    gameName = "Shillong Night",
                    date = apiResult.date,
                    firstRound = apiResult.fr,
                    secondRound = apiResult.sr
                )

            } catch (e: Exception) {
                // Same placeholder fallback as getCurrentResult, returned as a PreviousResult.
                Log.e("PribeDor", "Previous result error", e)

                PreviousResult(
                    gameName = "Shillong Night",
                    date = "--",
                    firstRound = "--",
                    secondRound = "--"
                )
            }
        }
    }
}
