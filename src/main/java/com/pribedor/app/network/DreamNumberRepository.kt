/*
 * Downloads the dream list on the IO dispatcher and turns each array element, in order, into a
 * DreamNumber.
 */
package com.pribedor.app.network

import com.pribedor.app.model.DreamNumber
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class DreamNumberRepository {

    suspend fun getDreamNumbers(): List<DreamNumber> {

        return withContext(Dispatchers.IO) {

            try {

                val url = URL("$apiBase/api/dreams.php")
                val json = url.readText()

                val array = JSONArray(json)
                val list = mutableListOf<DreamNumber>()

                for (i in 0 until array.length()) {

                    val obj = array.getJSONObject(i)

                    // optString gives an empty string for a missing key, so incomplete entries are
                    // still added rather than rejected.
                    list.add(
                        DreamNumber(
                            dream = obj.optString("dream"),
                            direct = obj.optString("direct"),
                            house = obj.optString("house"),
                            ending = obj.optString("ending")
                        )
                    )
                }

                list

            } catch (e: Exception) {
                // Any read or parse failure gives an empty list, just as an empty array does, so
                // callers cannot tell them apart.
                emptyList()
            }
        }
    }
}
