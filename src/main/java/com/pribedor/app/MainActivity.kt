/*
 * Shows the app's Compose content by switching on one remembered flag: the splash screen appears
 * first, and once it invokes its callback the flag turns false and the dashboard is composed
 * instead.
 */
package com.pribedor.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pribedor.app.ui.ui.dashboard.DashboardScreen
import com.pribedor.app.ui.ui.splash.SplashScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // remember keeps the flag only across recompositions, so a recreated activity starts
            // again with the splash screen.
            var showSplash by remember { mutableStateOf(true) }
            if (showSplash) {
                SplashScreen { showSplash = false }
            } else {
                DashboardScreen()
            }
        }
    }
}
