package com.eldador

import com.eldador.standin.LocalWebHost
import java.net.URI
import org.junit.rules.ExternalResource

/**
 * Starts the stand-in web host before a test class runs, so that the application each test creates already reads it
 * at its start, and stops it after the class.
 */
class LocalWebHostRule : ExternalResource() {
    lateinit var host: LocalWebHost
        private set

    override fun before() {
        host = LocalWebHost.start()
    }

    override fun after() {
        host.stop()
    }

    /** Stops the host, as when it is down, while [block] runs; then it is back at the same address. */
    fun whileDown(block: () -> Unit) {
        host.stop()
        try {
            block()
        } finally {
            host = LocalWebHost.start(URI(host.url()).port)
        }
    }
}
