package com.yandex.passport.sloth.ui

import android.webkit.JavascriptInterface

/**
 * The object a sloth web page reaches through the JS bridge, under [NAME]. [JsApiFactory] makes a
 * new one for each screen; the screen hands each request of the page to [receiver].
 */
class SlothJsApi {

    /** Gets each request of the page; none while the screen runs no session. */
    @Volatile
    var receiver: ((String) -> Unit)? = null

    /** The page's request: a JSON message (version, message, requestId, data). */
    @JavascriptInterface
    fun request(message: String) {
        receiver?.invoke(message)
    }

    companion object {
        /** The name the page calls the interface by; it is answered through window.nativeAMResponse. */
        const val NAME = "nativeAM"
    }
}
