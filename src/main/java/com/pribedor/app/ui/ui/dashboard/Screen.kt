package com.pribedor.app.ui.ui.dashboard

/**
 * The screens DashboardScreen can show; the drawer's items switch between them.
 */
enum class Screen {
    HOME,
    PREVIOUS_RESULT,
    COMMON_NUMBER,
    DREAM_NUMBER,
    /**
     * Opens the site in a WebView; its drawer label ends in ".com".
     */
    WEB_SITE
}
