/*
 * Takes a deep-link intent, stores its URI as the platform's pending deeplink, then opens
 * PlatformActivity and closes itself.
 */
package com.yandex.go.push.factory.internal

import android.content.Intent
import android.os.Bundle
import app.platform.GoPlatform
import com.yandex.go.ui.PlatformActivity
import androidx.fragment.app.FragmentActivity

internal class DeeplinkActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent?.data

        val platform = GoPlatform.requirePlatform()
        platform.defaultWebServices.pendingDeeplink = uri

        startActivity(Intent(this, PlatformActivity::class.java))
        finish()
        // Passing 0 for both the enter and exit animation means none is played, so this
        // pass-through screen closes without a visible transition.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }
}
