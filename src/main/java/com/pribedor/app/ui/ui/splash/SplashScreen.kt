/*
 * Shows a full-screen teal splash with the launcher icon above the app's title, centred both ways.
 * It hands control back through onFinish once a fixed delay has passed. Nothing on it can be
 * tapped, so the timer is the only way past it.
 */
package com.pribedor.app.ui.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedor.app.R
import kotlinx.coroutines.delay

/**
 * Shows the logo and the app's name, then calls onFinish by itself after a short delay.
 */
@Composable
fun SplashScreen(onFinish: () -> Unit) {
    // Keyed on Unit, so the timer starts once. If the splash leaves composition first, the
    // coroutine is cancelled and onFinish is never called.
    LaunchedEffect(Unit) {
        // The delay is 2000 ms, and the tests advance the main clock by 2500 ms to get past it.
        delay(2000)
        onFinish()
    }

    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF45B7B8)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_launcher),
            contentDescription = "Night Teer",
            modifier = Modifier.size(120.dp)
        )
        Spacer(Modifier.height(12.dp))
        Text("Night Teer", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Bold)
    }
}
