package com.yandex.passport.internal.ui.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle

/**
 * Opens the uri that [BrowserHelper.createIntent] put in its intent in a browser (in the
 * "target-package-name" app unless "skip-setting-target-package-name" is set) and finishes with
 * the uri the browser comes back with as its result data. Coming back without one cancels.
 */
class SocialBrowserActivity : Activity() {

    private var browserOpened = false
    private var waitingForReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        browserOpened = savedInstanceState?.getBoolean(KEY_BROWSER_OPENED) ?: false
        if (browserOpened) {
            waitingForReturn = true
            return
        }
        val uri = intent.data
        if (uri == null) {
            cancel()
            return
        }
        val view = Intent(Intent.ACTION_VIEW, uri)
        val targetPackageName = intent.getStringExtra("target-package-name")
        if (targetPackageName != null && !intent.getBooleanExtra("skip-setting-target-package-name", false)) {
            view.setPackage(targetPackageName)
        }
        try {
            startActivity(view)
            browserOpened = true
        } catch (e: ActivityNotFoundException) {
            cancel()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setResult(RESULT_OK, Intent().setData(intent.data))
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (isFinishing) return
        // The first resume comes while the browser opens; a later one means the user came back
        // without the browser returning to the app.
        if (waitingForReturn) cancel() else waitingForReturn = browserOpened
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_BROWSER_OPENED, browserOpened)
    }

    private fun cancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private companion object {
        const val KEY_BROWSER_OPENED = "browser-opened"
    }
}
