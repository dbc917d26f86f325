/*
 * Fetches the common-number JSON object and maps its date, city and two direct/house/ending sets
 * into a CommonNumber.
 */
package com.pribedor.app.network

import com.pribedor.app.model.CommonNumber
import java.net.URL
import org.json.JSONObject

class CommonNumberRepository {

    fun getCommonNumber(): CommonNumber {
        val url = URL("$apiBase/api/common-number.php")
        // Reads synchronously on the calling thread; network errors and, from getString, any
        // missing key propagate to the caller.
        val json = url.readText()

        val obj = JSONObject(json)

        return CommonNumber(
            date = obj.getString("date"),
            city = obj.getString("city"),

            firstDirect = obj.getString("first_direct"),
            firstHouse = obj.getString("first_house"),
            firstEnding = obj.getString("first_ending"),

            secondDirect = obj.getString("second_direct"),
            secondHouse = obj.getString("second_house"),
            secondEnding = obj.getString("second_ending")
        )
    }
}
