package com.pribedor.app

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The tests' own results API on 127.0.0.1, which api.base points at: each path answers the body
 * put in [bodies], any other path 404; [requested] lists the paths asked for.
 */
object TestApi {
    val bodies = ConcurrentHashMap<String, String>()
    val requested = ConcurrentLinkedQueue<String>()

    /**
     * Port 0 takes a free port. The server starts once per JVM, when the object is first used.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requested.add(exchange.requestURI.path)
            val body = bodies[exchange.requestURI.path]?.toByteArray()
            // A length of -1 sends the 404 with no body. For a 200, the length must match the
            // bytes written.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    fun use() {
        // All tests share the server, so this clears whatever the previous test left.
        bodies.clear()
        requested.clear()
        System.setProperty("api.base", "http://127.0.0.1:${server.address.port}")
    }
}
