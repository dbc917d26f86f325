/*
 * Calls each repository directly against TestApi and pins what it does with a body that is missing
 * keys. History and common number throw, the current result falls back to dashes, and a dream is
 * kept with empty strings.
 */
package com.pribedor.app

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pribedor.app.model.DreamNumber
import com.pribedor.app.model.Result
import com.pribedor.app.network.CommonNumberRepository
import com.pribedor.app.network.DreamNumberRepository
import com.pribedor.app.network.PribeDorRepository
import com.pribedor.app.network.ResultHistoryRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

/** The repositories' rules for bodies they can't fully use. */
@RunWith(AndroidJUnit4::class)
class RepositoryRulesTest {
    /**
     * As in JobsTest, each test starts with no bodies and an empty request log.
     */
    init { TestApi.use() }

    @Test fun historyAndCommonNumberThrowOnAMissingKey() {
        TestApi.bodies["/api/previous-result.php"] = """[{"date":"2026-12-11","fr":"42","sr":"17"},{"date":"2026-12-10","fr":"85"}]"""
        // One entry lacking sr makes the whole call throw, rather than just dropping that entry.
        assertThrows(JSONException::class.java) { ResultHistoryRepository().getHistory() }
        TestApi.bodies["/api/common-number.php"] = """{"date":"2023-07-04","city":"Shillong"}"""
        assertThrows(JSONException::class.java) { CommonNumberRepository().getCommonNumber() }
    }

    @Test fun currentResultMissingAFieldGivesDashes() = runBlocking {
        TestApi.bodies["/api/current-result.php"] = """{"date":"2026-12-11","fr":"42"}"""
        // Although date and fr are present, every field after the name becomes "--".
        assertEquals(Result("Shillong Night", "--", "--", "--"), PribeDorRepository().getCurrentResult())
    }

    @Test fun dreamMissingKeysIsKeptWithEmptyNumbers() = runBlocking {
        TestApi.bodies["/api/dreams.php"] = """[{"dream":"Snake","direct":"32, 76"}]"""
        // The missing house and ending become empty strings instead of causing an error.
        assertEquals(listOf(DreamNumber("Snake", "32, 76", "", "")), DreamNumberRepository().getDreamNumbers())
    }
}
