/*
 * Fetches the result history array synchronously on the calling thread and maps each element's
 * date, fr and sr into a ResultHistory, keeping server order.
 */
package com.pribedor.app.network

import com.pribedor.app.model.ResultHistory
import java.net.URL
import org.json.JSONArray

class ResultHistoryRepository {

    fun getHistory(): List<ResultHistory> {
        // Singular path, unlike previous-results.php in PribeDorRepository.
        val url = URL("$apiBase/api/previous-result.php")
        val json = url.readText()

        val array = JSONArray(json)
        val list = mutableListOf<ResultHistory>()

        for (i in 0 until array.length()) {
            // getJSONObject and getString throw on a non-object element or a missing key, which
            // aborts the whole list.
            val obj = array.getJSONObject(i)
            list.add(
                ResultHistory(
                    date = obj.getString("date"),
                    firstRound = obj.getString("fr"),
                    secondRound = obj.getString("sr")
                )
            )
        }
        return list
    }
}
