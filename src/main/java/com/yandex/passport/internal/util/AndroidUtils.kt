package com.yandex.passport.internal.util

import android.os.Build
import android.webkit.WebView

object AndroidUtils {
    /**
     * Whether the web sign-in can't run here: the device has no WebView provider.
     */
    @JvmStatic
    fun isSlothUnsupported(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && WebView.getCurrentWebViewPackage() == null
}
