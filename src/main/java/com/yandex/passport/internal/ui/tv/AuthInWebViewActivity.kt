package com.yandex.passport.internal.ui.tv

import android.os.Bundle
import com.yandex.passport.internal.ui.BaseActivity

/**
 * Signs in on a device without a keyboard of its own (a TV): hosts [TvFragment], which runs the
 * sign-in page in a web view and finishes this activity with the account (the QR_ON_TV login
 * result) or as cancelled. Started by the router; the routed bundle (the LoginProperties) becomes
 * the fragment's arguments.
 */
class AuthInWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TvFragment.newInstance(intent.extras ?: Bundle()), TvFragment::class.java.name)
                .commit()
        }
    }
}
