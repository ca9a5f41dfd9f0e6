package com.yandex.passport.internal.ui.challenge.delete

import android.net.Uri
import com.eldador.PassportScreenTest
import com.eldador.RidaApplication
import com.eldador.settle
import com.eldador.storeAccount
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.router.RoadSign
import com.yandex.passport.standin.LocalPassportBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Deleting an account for good, opened through the router: the deletion page is asked for signed
 * in, and the page it names returns to the passport frontend's close page.
 */
class DeleteForeverPageTest : PassportScreenTest() {

    /**
     * A backend that refuses every request and keeps each one's path and form, since the
     * stand-in's answer to the signed-in page request (/1/bundle/auth/x_token/) is still missing.
     */
    private class RecordingBackend : AutoCloseable {
        /**
         * Port 0 lets the system choose a free port, bound to loopback only, with a backlog of 8
         * pending connections.
         */
        private val socket = ServerSocket(0, 8, InetAddress.getLoopbackAddress())
        /**
         * Each request is stored as a Uri of its path with the form body placed in the query, so
         * its fields can be read through getQueryParameter.
         */
        val requests = LinkedBlockingQueue<Uri>()
        val url get() = "http://127.0.0.1:${socket.localPort}"

        init {
            // A daemon thread accepts and answers one connection at a time until the socket is
            // closed. runCatching absorbs the exception accept throws when close interrupts it, as
            // well as any failure while answering a client.
            thread(isDaemon = true) { while (!socket.isClosed) runCatching { socket.accept().use(::answer) } }
        }

        private fun answer(client: Socket) {
            val input = client.getInputStream().bufferedReader()
            // The head is every line up to the first empty one, and its first line is the request
            // line.
            val head = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
            // The Content-Length header is matched regardless of case; with no such header, the
            // body is taken as empty.
            val length = head.firstOrNull { it.startsWith("content-length:", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
            val body = CharArray(length)
            var read = 0
            // read may return fewer chars than asked for, so the loop continues until the whole
            // body is in.
            while (read < length) read += input.read(body, read, length - read)
            // Example: for the request line "POST /1/bundle/auth/x_token/?a=1 HTTP/1.1" with the
            // body "retpath=x", the stored Uri is "/1/bundle/auth/x_token/?retpath=x". The query
            // of the URL itself is dropped.
            requests.add(Uri.parse(head.first().split(' ')[1].substringBefore('?') + "?" + String(body)))
            val answer = """{"status":"error","errors":["unknown"]}"""
            // Every request gets the same error JSON. Connection: close and a Content-Length equal
            // to the ASCII answer's length let the client read all of it before use() closes the
            // socket.
            client.getOutputStream().write(
                "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${answer.length}\r\nConnection: close\r\n\r\n$answer".toByteArray()
            )
        }

        override fun close() = socket.close()
    }

    @Test
    fun theDeletionPageReturnsToTheFrontendOfTheAccountsEnvironment() {
        val uid = passport.storeAccount(8501, "master-dan", "Dan")
        val app = RuntimeEnvironment.getApplication() as RidaApplication
        RecordingBackend().use { backend ->
            System.setProperty(LocalPassportBackend.URL_PROPERTY, backend.url)
            // The component is rebuilt while the property names the recording backend, so the
            // rebuilt component sends its requests there.
            DependencyContainer.component = DaggerPassportProcessGlobalComponent.builder().setApplicationContext(app)
                .setIReporterInternal(DependencyContainer.reporter).setProperties(app.createPassportProperties()).build()
            System.setProperty(LocalPassportBackend.URL_PROPERTY, passport.backend.url())

            val router = Robolectric.buildActivity(
                GlobalRouterActivity::class.java, GlobalRouterActivity.createIntent(app, RoadSign.DELETE_FOREVER, uid.toBundle())
            ).setup().get()
            settle()
            Robolectric.buildActivity(DeleteForeverActivity::class.java, shadowOf(router).nextStartedActivity).setup()
            settle()

            // Requests are polled for up to 30 seconds each until one has the signed-in page path.
            // A null from poll ends the sequence, and first then throws.
            val pageRequest = generateSequence { backend.requests.poll(30, TimeUnit.SECONDS) }.first { it.path == "/1/bundle/auth/x_token/" }
            // The deletion page is the retpath of that request, and that page's own retpath is
            // where it returns to.
            val page = Uri.parse(pageRequest.getQueryParameter("retpath"))
            val frontend = Uri.parse(DependencyContainer.getPassportProcessGlobalComponent().getUrlDispatcher().getFrontendUrl(uid.environment))
            assertEquals(frontend.host, page.host)
            assertEquals("/profile/delete", page.path)
            assertEquals(frontend.host, Uri.parse(page.getQueryParameter("retpath")).host)
        }
    }
}
