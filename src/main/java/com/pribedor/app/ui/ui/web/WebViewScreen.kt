package com.pribedor.app.ui.ui.web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Opens url in a WebView inside the app; the WebViewClient keeps links in it too.
 */
@Composable
fun WebViewScreen(url: String) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = WebViewClient()
                // This runs only in factory, so the view keeps its first url. A changed url isn't
                // loaded.
                loadUrl(url)
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
