package com.pribedor.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Each job of the app, run through MainActivity against TestApi. */
@RunWith(AndroidJUnit4::class)
class JobsTest {
    init { TestApi.use() }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun startShowsSplashThenDashboard() {
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("Night Teer").assertExists()
        rule.mainClock.advanceTimeBy(2500)
        rule.onNodeWithText("Shillong Night Teer").assertExists()
        rule.onNodeWithContentDescription("Menu").assertExists()
    }
}
