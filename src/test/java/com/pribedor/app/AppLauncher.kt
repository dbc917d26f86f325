package com.pribedor.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README), not a test: surefire's default run skips it. Launches MainActivity in
 * Robolectric against the API that -Dapi.base names, lets the splash pass and the data load, taps in
 * order each label of -Dtap (comma-separated; a button's text or content description, or a part of
 * it), then prints the texts on the screen and saves it as target/screen.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppLauncher {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun start() {
        // 2500 ms gets past the splash's 2000 ms delay.
        rule.mainClock.advanceTimeBy(2500)
        settle()
        // Empty and blank labels are dropped, so no -Dtap means no taps.
        System.getProperty("tap", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { label ->
            println("tap: $label")
            // Only clickable nodes count. A label matches as a substring, and with several matches
            // the first is tapped.
            rule.onAllNodes((hasText(label, substring = true) or hasContentDescription(label, substring = true)) and hasClickAction())
                .onFirst().performClick()
            settle()
        }
        // The unmerged tree keeps texts inside buttons as separate lines.
        texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("screen: $it") }
        val view = rule.activity.window.decorView
        webViews(view).forEach { println("web view: ${it.url}") }

        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory. The write fails if target/ doesn't exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + File("target/screen.png").absolutePath)
    }

    // The loads run on Dispatchers.IO, which waitForIdle doesn't wait for: give them a moment, then
    // wait while a spinner shows.
    private fun settle() {
        repeat(10) { rule.waitForIdle(); Thread.sleep(100) }
        // This throws after 10 s if a spinner still shows.
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
        }
    }

    // A closed drawer stays composed left of the screen: its texts aren't shown.
    private fun texts(node: SemanticsNode): List<String> = if (node.boundsInRoot.right <= 0f) emptyList() else
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }) +
            node.children.flatMap { texts(it) }
}

/** The WebViews in a view tree; Robolectric draws no page, so their URL tells what they show. */
fun webViews(view: View): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
    else -> emptyList()
}
