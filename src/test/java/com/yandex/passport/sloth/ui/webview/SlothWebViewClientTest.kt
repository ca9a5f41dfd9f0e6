/*
 * Feeds SlothWebViewClient the WebView callbacks of three page loads and checks what its
 * WebViewController makes of them: the loaded flag and the errors passed to onError. The host does
 * nothing on showProgress and showWebView. The controller's lifecycle registry comes from
 * createUnsafe, which skips its main-thread checks, and its owner's lifecycle getter throws, so
 * any read of it fails the test.
 */
package com.yandex.passport.sloth.ui.webview

import android.app.Application
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.yandex.passport.common.url.CommonUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlothWebViewClientTest {

    private val webView = WebView(RuntimeEnvironment.getApplication())

    private val host = object : WebViewHost {
        override val webView: WebView = this@SlothWebViewClientTest.webView
        override fun showProgress(cancelBtnCallback: View.OnClickListener) = Unit
        override fun showWebView() = Unit
    }

    private val controller = WebViewController(host, LifecycleRegistry.createUnsafe(object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
    }))

    private val errors = mutableListOf<WebViewController.Error>()

    /**
     * onError is assigned once the client exists; every error the controller hands on afterwards
     * lands in errors.
     */
    private val client = SlothWebViewClient(controller).also { controller.onError = { errors += it } }

    /**
     * A hand-built request where only the URL and the main-frame flag vary; it is always a GET
     * with no headers, no redirect and no gesture.
     */
    private fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * A response with the given status code, reason Error, no headers and a null body.
     */
    private fun response(code: Int) = WebResourceResponse("text/html", "utf-8", code, "Error", emptyMap(), null)

    @Test
    fun `a page loads unless its main frame failed, and only main-frame errors are handed on`() {
        client.onPageStarted(webView, "https://sign.in/", null)
        // A 404 on an image outside the main frame must neither spoil loaded nor reach onError.
        client.onReceivedHttpError(webView, request("https://sign.in/logo.png", mainFrame = false), response(404))
        client.onPageFinished(webView, "https://sign.in/")

        assertTrue(controller.loaded)
        assertTrue(errors.isEmpty())

        client.onPageStarted(webView, "https://sign.in/next", null)
        // A 502 on the main frame turns loaded false and is handed on as Http(502, the page URL).
        client.onReceivedHttpError(webView, request("https://sign.in/next", mainFrame = true), response(502))
        client.onPageFinished(webView, "https://sign.in/next")

        assertFalse(controller.loaded)
        assertEquals(listOf(WebViewController.Error.Http(502, CommonUrl("https://sign.in/next"))), errors)

        // A new page starts clean.
        client.onPageStarted(webView, "https://sign.in/", null)
        client.onPageFinished(webView, "https://sign.in/")
        // loaded is true again, so onPageStarted clears the failure recorded for the previous
        // page.
        assertTrue(controller.loaded)
    }
}
