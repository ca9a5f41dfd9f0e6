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

        val platform = requireNotNull(GoPlatform.component) {
            "GoPlatform.init must be invoked before using Go Platform"
        }
        // A launch without data stores null, replacing any earlier pending value.
        platform.deeplinkHolder().pendingUri = uri

        startActivity(Intent(this, PlatformActivity::class.java))
        finish()
        // This comes after startActivity and finish so that neither switch is animated.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }
}
