/*
 * Shows a web page inside a fragment and reports its load progress, HTTP errors and console
 * messages as analytics events. newInstance stores the URL and debug flag in the arguments and
 * keeps the WebViewFactory in a field. onCreateView asks that factory for a container, adds it to
 * the inflated layout and configures it. onViewCreated then loads the URL, and onDestroyView
 * destroys the container. The factory is not part of the arguments, so a fragment that the system
 * recreates uses the default WebViewDelegate instead.
 */
package app.payment.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.json.JsonObject2
import app.payment.flow2.AnalyticsEvents
import app.payment.flow2.AuthMethod
import payment.model.PaymentEnvironment
import app.payment.view.BaseWebViewContainer
import app.payment.view.WebViewContainer
import app.payment.view.WebViewEventListener
import app.payment.view.WebViewFactory
import com.eldador.R

internal open class WebViewFragment : Fragment() {

    /**
     * Set from the factory callback in onCreateView and read in onViewCreated and onDestroyView;
     * it stays null until the factory calls back.
     */
    @Volatile
    private var webView: BaseWebViewContainer? = null

    /**
     * Sent as "webview_tag" with every analytics event below, so subclasses can override it to
     * tell their pages apart.
     */
    open val webViewTag = AuthMethod.FORM_3DS

    private var webViewDelegate: WebViewFactory = WebViewDelegate()

    /**
     * The default factory calls back synchronously, so the container already exists when
     * onViewCreated runs.
     */
    class WebViewDelegate : WebViewFactory {
        override fun createWebView(context: Context, callback: (BaseWebViewContainer) -> Unit) {
            callback(WebViewContainer(context))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            webViewDelegate: WebViewFactory,
            url: String,
            environment: PaymentEnvironment
        ) = WebViewFragment().apply {
            this.webViewDelegate = webViewDelegate
            arguments = createArguments(url, environment)
        }

        @JvmStatic
        fun createArguments(url: String, environment: PaymentEnvironment) = Bundle().apply {
            putString("url", url)
            putBoolean("is_debug", environment.isDebug)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.paymentsdk_fragment_webview, container, false)

        val context = requireContext()
        // onViewCreated loads the URL only if this callback has already run. A factory that calls
        // back later leaves the page unloaded.
        webViewDelegate.createWebView(context) { webView ->
            this.webView = webView
            // The cast requires the root of the fragment layout to be a LinearLayout; any other
            // root throws ClassCastException.
            view as LinearLayout
            view.addView(
                webView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            configureWebView(webView)
        }

        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    open fun configureWebView(webView: BaseWebViewContainer) {
        webView.settings.setJavaScriptEnabled(true)
        // Scripts run, but content and file access stay off for the loaded page.
        webView.settings.setAllowContentAccess(false)
        webView.settings.setAllowFileAccess(false)

        // Each of the four callbacks builds a fresh JSON payload and sends one event right away.
        webView.setWebViewClient(object : WebViewEventListener {
            override fun onConsoleMessage(error: String) {
                AnalyticsEvents.builder.buildEvent(
                    "webview_javascript_error",
                    JsonObject2().apply {
                        putString("value", error)
                        putString("webview_tag", webViewTag.value)
                    }
                ).send()
            }

            override fun onHttpError(url: String, statusCode: Int) {

                AnalyticsEvents.builder.buildEvent(
                    "webview_error_http_code",
                    JsonObject2().apply {
                        putString("webview_url", url)
                        // The status code is sent as a string, so 404 becomes "404".
                        putString("value", statusCode.toString())
                        putString("webview_tag", webViewTag.value)
                    }
                ).send()
            }

            override fun onPageFinished(url: String) {
                AnalyticsEvents.builder.buildEvent(
                    "webview_load_finished",
                    JsonObject2().apply {
                        putString("webview_url", url)
                        putString("webview_tag", webViewTag.value)
                    }
                ).send()
            }

            override fun onPageStarted(url: String) {
                AnalyticsEvents.builder.buildEvent(
                    "webview_load_started",
                    JsonObject2().apply {
                        putString("webview_url", url)
                        putString("webview_tag", webViewTag.value)
                    }
                ).send()
            }
        })

        // The flag is false when there are no arguments or the key is missing.
        val isDebug = arguments?.getBoolean("is_debug") ?: false
        webView.setDebug(isDebug)
    }

    /** Closes this page: the fragment is taken off its screen. */
    fun close() {
        // Uses the parent manager because that manager is the one that added this fragment.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, while the container is still referenced here. A null container, when
        // the factory never called back, is skipped.
        webView?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a "url" argument the method returns early and nothing is loaded.
        webView?.loadUrl(arguments?.getString("url") ?: return)
    }

}
