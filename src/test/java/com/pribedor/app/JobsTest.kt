/*
 * Drives MainActivity under Robolectric against TestApi, with one test per screen or path through
 * the drawer. Each test fills TestApi.bodies before the screen asks for them, and any path left
 * unset answers 404, which is how the failure cases are made. Order on screen is checked by
 * comparing semantics bounds. Loads that run off the main thread are waited for through
 * TestApi.requested rather than through waitForIdle alone.
 */
package com.pribedor.app

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Each job of the app, run through MainActivity against TestApi. */
@RunWith(AndroidJUnit4::class)
class JobsTest {
    /**
     * Runs before the rule below is built, since Kotlin initialises in declaration order. JUnit
     * makes a new instance per test, so every test starts with no bodies and an empty request log.
     */
    init { TestApi.use() }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * 2500 ms is past the splash's 2000 ms delay.
     */
    private fun passSplash() = rule.mainClock.advanceTimeBy(2500)

    /**
     * Polls in real time, for up to 5 s, for a node whose text equals text exactly.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    // The answer to path has been asked for and the screen has had time to take it.
    private fun afterRequest(path: String) {
        // A logged path only shows that the request was made. The sleep lets the answer reach the
        // screen's state before idling.
        rule.waitUntil(5000) { path in TestApi.requested }
        Thread.sleep(300)
        rule.waitForIdle()
    }

    /**
     * Fails unless exactly one node has this text.
     */
    private fun bounds(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot

    // Drawer items by their text; the website item is the one whose label ends in ".com".
    private fun item(label: String) = rule.onNode(hasText(label, substring = label.startsWith(".")) and hasClickAction())

    /**
     * Passes the splash itself, so it can be used only once per test. Later moves open the Menu
     * directly.
     */
    private fun open(label: String) {
        passSplash()
        rule.onNodeWithContentDescription("Menu").performClick()
        item(label).performClick()
        rule.waitForIdle()
    }

    @Test fun startShowsSplashThenDashboard() {
        // With the clock frozen, the splash is still up when it is checked.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Night Teer").assertIsDisplayed()
        rule.onNodeWithText("Shillong Night Teer").assertDoesNotExist()
        passSplash()
        rule.onNodeWithText("Shillong Night Teer").assertExists()
        rule.onNodeWithContentDescription("Menu").assertExists()
    }

    @Test fun homeShowsCurrentAndPreviousResult() {
        // Bodies go in before the splash passes, because the home screen asks for them as soon as
        // it appears.
        TestApi.bodies["/api/current-result.php"] = """{"date":"2026-12-11","fr":"42","sr":"17"}"""
        TestApi.bodies["/api/previous-results.php"] = """{"date":"2026-12-10","fr":"85","sr":"30"}"""
        passSplash()
        waitFor("42")
        waitFor("2026-12-10")
        assertTrue(bounds("42").top < bounds("17").top)
        assertTrue(bounds("85").left < bounds("30").left)
    }

    @Test fun homeShowsDashesWhenTheApiFails() {
        passSplash()
        afterRequest("/api/previous-results.php")
        // With neither path answering, the home screen shows exactly five placeholders.
        assertEquals(5, rule.onAllNodesWithText("--").fetchSemanticsNodes().size)
    }

    @Test fun drawerListsItsItemsAndClosesOnATap() {
        passSplash()
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithContentDescription("Night Teer").assertIsDisplayed()
        listOf("Home", "Previous Result", "Common Number", "Dream Number", ".com").forEach { item(it).assertIsDisplayed() }
        item("Dream Number").performClick()
        rule.waitForIdle()
        // The closed drawer stays composed off screen, so its items exist but aren't displayed.
        item("Home").assertIsNotDisplayed()
        rule.onNodeWithText("First Round").assertDoesNotExist()
        rule.onNodeWithContentDescription("Menu").performClick()
        item("Home").performClick()
        rule.onNodeWithText("First Round").assertIsDisplayed()
    }

    @Test fun previousResultListsTheHistoryInTheServersOrder() {
        // The dates are not sorted (11, 09, 10), and the rows must keep that order.
        TestApi.bodies["/api/previous-result.php"] = """[{"date":"2026-12-11","fr":"42","sr":"17"},
            {"date":"2026-12-09","fr":"27","sr":"64"},{"date":"2026-12-10","fr":"85","sr":"30"}]"""
        open("Previous Result")
        waitFor("2026-12-10")
        assertTrue(bounds("2026-12-11").top < bounds("2026-12-09").top)
        assertTrue(bounds("2026-12-09").top < bounds("2026-12-10").top)
        assertEquals(3, rule.onAllNodesWithText("Shillong Night").fetchSemanticsNodes().size)
        // Each row puts its two numbers side by side, first round before second.
        assertTrue(bounds("27").top == bounds("64").top && bounds("27").left < bounds("64").left)
    }

    @Test fun commonNumberShowsTheDayMonthYearDateAndBothTables() {
        TestApi.bodies["/api/common-number.php"] = """{"date":"2023-07-04","city":"Shillong",
            "first_direct":"14, 58","first_house":"1, 5","first_ending":"4, 8",
            "second_direct":"33, 79","second_house":"3, 7","second_ending":"3, 9"}"""
        open("Common Number")
        // The API's 2023-07-04 must show as 04-Jul-2023.
        waitFor("04-Jul-2023")
        listOf("Shillong", "14, 58", "1, 5", "4, 8", "33, 79", "3, 7", "3, 9", "Disclaimer :")
            .forEach { rule.onNodeWithText(it).assertExists() }
        // The first-round table sits above the second-round table.
        assertTrue(bounds("4, 8").top < bounds("33, 79").top)
    }

    @Test fun previousResultAndCommonNumberDropTheSpinnerWhenTheApiFails() {
        val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)
        open("Previous Result")
        afterRequest("/api/previous-result.php")
        rule.onNode(spinner).assertDoesNotExist()
        rule.onNodeWithContentDescription("Menu").performClick()
        item("Common Number").performClick()
        afterRequest("/api/common-number.php")
        rule.onNode(spinner).assertDoesNotExist()
    }

    @Test fun dreamNumberListsEachDreamInOrder() {
        TestApi.bodies["/api/dreams.php"] = """[{"dream":"Snake","direct":"32, 76","house":"3, 7","ending":"2, 6"},
            {"dream":"River","direct":"18, 44","house":"1, 4","ending":"8, 4"}]"""
        open("Dream Number")
        waitFor("River")
        assertTrue(bounds("Snake").top < bounds("32, 76").top && bounds("2, 6").top < bounds("River").top)
        listOf("3, 7", "18, 44", "1, 4", "8, 4").forEach { rule.onNodeWithText(it).assertExists() }
    }

    @Test fun dreamNumberListsNoDreamsWhenTheApiFails() {
        open("Dream Number")
        afterRequest("/api/dreams.php")
        rule.onNodeWithText("First Round").assertDoesNotExist()
        // No Direct header means no number table was drawn at all.
        rule.onNodeWithText("Direct").assertDoesNotExist()
    }

    @Test fun websiteLoadsTheSiteInAWebView() {
        open(".com")
        val web = webViews(rule.activity.window.decorView).single()
        // Robolectric only records the URL. The URL is under the default base, not TestApi's
        // address, so the website item doesn't follow api.base.
        assertEquals("https://results.example/index.php", shadowOf(web).lastLoadedUrl)
    }
}
