/*
 * Runs the app with its monitoring started and checks three paths. A battery broadcast must reach
 * the pulse service's fields, and the metrics service must upload serialized logs to a local
 * metrics host. The network component's HTTP client must accept a chain held by the JVM trust
 * store and reject a self-signed one. The metrics host is started once for the class and shared by
 * every test, so upload indexes are counted from its log size when a test begins. The TLS test
 * swaps the JVM trust-store properties and clears them in finally.
 */
package com.eldador

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import app.metrics.log.BackoffScheduler
import app.metrics.log.FinishRegistrationMiddleware
import app.metrics.log.LogRequest
import app.metrics.log.MetricsService
import com.google.protobuf.nano.MessageNano
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pulse.standin.LocalMetricsHost
import java.net.InetAddress
import java.net.ServerSocket
import java.security.KeyStore
import java.time.Duration
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread

/**
 * The app's monitoring as its start sets it going: the system's battery broadcasts reach the pulse
 * service, the metrics log (the app's start, the histograms' samples) is uploaded to the stand-in,
 * and the network component's HTTP client trusts the chains the system trusts and no self-signed one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class AppMonitoringTest {

    companion object {
        @JvmField
        @ClassRule
        val webHost = LocalWebHostRule()

        /**
         * Set in startMetricsHost before any test runs. Its logs list holds each received upload's
         * raw bytes, in arrival order.
         */
        lateinit var metricsHost: LocalMetricsHost

        @JvmStatic
        @BeforeClass
        fun startMetricsHost() {
            metricsHost = LocalMetricsHost.start()
        }

        @JvmStatic
        @AfterClass
        fun stopMetricsHost() = metricsHost.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun aBatteryBroadcastReachesThePulseService() {
        app.sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        )
        // The broadcast is delivered on the main looper, so the fields change only after it is
        // drained.
        looper.idle()
        assertEquals(2, app.pulseService.powerStatus) // charging
        assertEquals(1, app.pulseService.plugType) // on AC
    }

    @Test
    fun theAppsStartAndHistogramSamplesAreUploadedToTheStandIn() {
        // Logs from earlier tests in this class are skipped by starting from the current count.
        val before = metricsHost.logs.size
        // Advancing the looper's clock by the scheduler's initial delay lets the first upload fire
        // without real waiting.
        looper.idleFor(Duration.ofMillis(BackoffScheduler.initialDelay))
        val initial = awaitUpload(before)
        // The first log must hold exactly one event, whose bytes read as "app_start".
        assertEquals("app_start", String(initial.events.single().data))

        // One log interval later, the next upload is due, at index before + 1.
        looper.idleFor(Duration.ofMillis(MetricsService.LOG_INTERVAL))
        val ongoing = awaitUpload(before + 1)
        // Each record's data is parsed as a FinishRegistrationMiddleware message, and its name
        // field gives the histogram's name.
        fun names(log: LogRequest) = log.records.map { MessageNano.mergeFrom(FinishRegistrationMiddleware(), it.data).name }
        // the process monitor's first snapshot, then the answer to the first upload
        assertTrue("ApplicationProcessCount" in names(initial) + names(ongoing))
        // This name can appear only in the second log, since it records the answer to the first
        // upload.
        assertTrue("Metrics.UploadResponseCode" in names(ongoing))
    }

    /** The log the stand-in received as its index-th, once the app has taken the answer. */
    private fun awaitUpload(index: Int): LogRequest {
        val deadline = System.currentTimeMillis() + 10_000
        // The wait needs both the index-th log and an empty staged log. The upload has to be sent
        // and its answer consumed by the reporter, so the next upload starts clean.
        while (metricsHost.logs.size <= index || app.metricsService.reporter.logStreams.hasStagedLog()) {
            // Fails the test once 10 seconds pass without both conditions being met.
            assertTrue("no upload reached the stand-in", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            looper.idle()
        }
        return MessageNano.mergeFrom(LogRequest(), metricsHost.logs[index])
    }

    @Test
    fun theHttpClientTrustsWhatTheSystemTrustsAndRefusesASelfSignedChain() {
        val trusted = TlsHost("tls/trusted-server.p12")
        val selfSigned = TlsHost("tls/self-signed.p12")
        // the system's trust store, here one that holds the test CA which signed trusted's chain
        System.setProperty("javax.net.ssl.trustStore", javaClass.classLoader!!.getResource("tls/system-trust.p12")!!.path)
        // The trust store's password is the same one the TLS hosts use.
        System.setProperty("javax.net.ssl.trustStorePassword", TlsHost.PASSWORD)
        try {
            val client = app.getComponent().networkComponent.getAccount()
            runBlocking {
                val accepted = client.loadUrl(trusted.url)
                // On failure, the message shows the exception that made the load fail.
                assertTrue(accepted.exceptionOrNull().toString(), accepted.isSuccess)
                assertTrue(client.loadUrl(selfSigned.url).isFailure)
            }
        } finally {
            // Clearing the properties lets later tests in the same JVM use the default trust store
            // again.
            System.clearProperty("javax.net.ssl.trustStore")
            System.clearProperty("javax.net.ssl.trustStorePassword")
            trusted.close()
            selfSigned.close()
        }
    }

    /** An HTTPS host on 127.0.0.1 that shows the certificate chain of the given key store and answers 200. */
    private class TlsHost(keyStore: String) : AutoCloseable {
        companion object {
            const val PASSWORD = "password"
        }

        private val socket: ServerSocket

        init {
            val store = KeyStore.getInstance("PKCS12")
            // use closes the resource stream once the store is loaded.
            javaClass.classLoader!!.getResourceAsStream(keyStore).use { store.load(it, PASSWORD.toCharArray()) }
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keys.init(store, PASSWORD.toCharArray())
            val context = SSLContext.getInstance("TLS")
            // Only the server's key material is supplied. The null trust managers and random
            // source leave the defaults.
            context.init(keys.keyManagers, null, null)
            // Port 0 picks a free port. The socket is bound to loopback only, with a backlog of 8.
            socket = context.serverSocketFactory.createServerSocket(0, 8, InetAddress.getLoopbackAddress())
            // As a daemon, the thread never keeps the JVM alive after the tests end.
            thread(isDaemon = true) {
                while (!socket.isClosed) {
                    // runCatching keeps one failed connection from stopping the loop. Once close()
                    // makes accept throw, the isClosed check ends it.
                    runCatching {
                        socket.accept().use { client ->
                            val request = client.getInputStream().bufferedReader()
                            // Header lines are read until the blank line that ends them or the end
                            // of the stream, which reads as null.
                            while (!request.readLine().isNullOrEmpty()) {
                                // the request's head is not needed
                            }
                            // Every request gets the same empty 200 answer, and then the
                            // connection is closed.
                            client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                        }
                    }
                }
            }
        }

        /**
         * The port is read on each access, so the URL always names the bound socket.
         */
        val url get() = "https://127.0.0.1:${socket.localPort}/"

        override fun close() = socket.close()
    }
}
