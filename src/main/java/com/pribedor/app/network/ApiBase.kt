package com.pribedor.app.network

/**
 * The results API's base address, read on each request: the JVM property api.base points the
 * repositories at another server (such as the stand-in in stubs/).
 */
val apiBase: String
    get() = System.getProperty("api.base") ?: "https://results.example"
