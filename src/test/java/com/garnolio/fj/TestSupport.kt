package com.garnolio.fj

import android.os.Looper
import com.garnolio.fj.common.utils.SpUtil
import com.garnolio.fj.stub.StubServer
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** Runs the main looper until [done] holds, as the app's coroutines resume there. */
fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** A server on the app's address that answers each path with a fixed status and body. */
class ScriptedServer(port: Int = 18080) {
    private val answers = mutableMapOf<String, Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { ex ->
            val (status, body) = answers[ex.requestURI.path] ?: (404 to "")
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
            ex.close()
        }
        start()
    }

    fun answer(path: String, status: Int, body: String) = apply { answers[path] = status to body }

    private var stopped = false

    fun stop() {
        if (!stopped) server.stop(0)
        stopped = true
    }
}

/**
 * The billing service reports [orderId] paid, which only tests may do: the order's plan extends the
 * user's module expiry dates.
 */
fun StubServer.markOrderPaid(orderId: String) = synchronized(this) {
    val o = orders.getValue(orderId)
    if (o.paidAt == null) {
        o.paidAt = stamp(now())
        o.plan.modules.forEach { m -> o.user.expiry[m] = stamp(maxOf(date(o.user.expiry.getValue(m)), now()) + o.plan.days * 86_400_000L) }
    }
}

/** The token the app's login stored; a late answer of an earlier test may still replace App.instance.userInfo. */
val storedToken: String get() = SpUtil.getString(App.instance, "TOKEN", "")

/** The app's start has logged in. */
fun awaitLogin() = waitFor { storedToken.isNotEmpty() }

/** A test class against the stand-in backend: it runs for the whole class, and each test starts logged in. */
abstract class ServerTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() { server = StubServer.start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun loggedIn() = awaitLogin()
}
