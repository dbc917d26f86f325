package com.pribedor.app

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The tests' own results API on 127.0.0.1, which api.base points at: each path answers the body
 * put in [bodies], any other path 404.
 */
object TestApi {
    val bodies = ConcurrentHashMap<String, String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = bodies[exchange.requestURI.path]?.toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    fun use() {
        bodies.clear()
        System.setProperty("api.base", "http://127.0.0.1:${server.address.port}")
    }
}
