/*
 * Serves canned bodies from an HTTP server on port 3000, at the host named by the
 * livevideocall.server property. It calls sign-in through the ApiService that RepositoryModule
 * provides, to check when the response envelope is unwrapped. Only a body whose status is true
 * yields its result; every other shape comes back as an IOException from execute.
 */
package com.nornetec.livevideocall.di

import android.app.Application
import com.nornetec.livevideocall.gateway.ApiService
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import toothpick.Toothpick

/**
 * RepositoryModule's response envelope, against a server of this test's own at AppConfig's API
 * address (surefire runs this class in a JVM of its own, where the stand-in server is not started).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvelopeTest {

    /**
     * The handler reads answer and type on each request, so a test sets them before making the
     * call.
     */
    private var answer = ""
    private var type = "application/json; charset=utf-8"
    private val server = HttpServer.create(InetSocketAddress(System.getProperty("livevideocall.server"), 3000), 0).apply {
        createContext("/") { exchange ->
            val bytes = answer.toByteArray()
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * The scope is opened on this test instance and filled with RepositoryModule, and the
     * ApiService comes from it.
     */
    private val api = Toothpick.openScope(this).installModules(RepositoryModule(RuntimeEnvironment.getApplication()))
        .getInstance(ApiService::class.java)

    @After
    fun stop() {
        server.stop(0)
        // Clears the scope opened for this instance, so the next test installs its modules again.
        Toothpick.reset()
    }

    private fun signIn(body: String): Result<Boolean?> {
        answer = body
        // runCatching keeps an exception thrown by execute as the failure; on success the value is
        // the unwrapped result.
        return runCatching { api.callSignIn().execute().body() }
    }

    @Test
    fun onlyATrueStatusHandsOnItsResult() {
        assertEquals(true, signIn("""{"status":true,"result":true,"message":"welcome"}""").getOrThrow())
        assertTrue(signIn("""{"status":false,"result":true}""").exceptionOrNull() is IOException)
        assertTrue(signIn("""{"error":"unknown token","result":true}""").exceptionOrNull() is IOException)
        // A body with no status at all counts as failed, the same as status false.
        assertTrue(signIn("""{"result":true}""").exceptionOrNull() is IOException)
        assertTrue(signIn("not json").exceptionOrNull() is IOException)
        type = "text/plain"
        // A text/plain response is also refused, even though its body reads as true.
        assertTrue(signIn("true").exceptionOrNull() is IOException)
    }
}
