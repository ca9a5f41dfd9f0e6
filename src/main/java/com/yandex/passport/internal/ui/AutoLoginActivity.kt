/*
 * Reads the uid and properties from the extras and themes itself from the properties before the
 * window is created. It then builds a title and an optional message in code. The title is filled
 * in after an IO lookup of the account, and a missing account cancels the screen. A DismissHelper
 * finishes the screen after the timeout; the tap and the timeout both go through finishWithOk.
 */
package com.yandex.passport.internal.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import app.bradenix.network.getAutoLoginDialogStyle
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.ui.autologin.DismissHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tells the user which account an auto-login signed in: a small dialog with the account's name
 * and the message of the [AutoLoginProperties], in the dialog theme of its theme. It closes by
 * itself after [DISMISS_TIMEOUT_MILLIS] ([DismissHelper]) or on a tap, with RESULT_OK either way.
 * Started by the router with the uid bundle and [KEY_AUTO_LOGIN_PROPERTIES] (createAutoLoginIntent).
 */
class AutoLoginActivity : BaseActivity() {

    private lateinit var dismissHelper: DismissHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras
        val uid = extras?.let { Uid.fromBundle(it) }
        @Suppress("DEPRECATION")
        val properties = extras?.getParcelable<AutoLoginProperties>(KEY_AUTO_LOGIN_PROPERTIES)
        // setTheme has to come before super.onCreate for the dialog style to reach the window and
        // views. With no properties the default theme stays, since the screen finishes right
        // after.
        if (properties != null) setTheme(getAutoLoginDialogStyle(properties.theme, this))
        super.onCreate(savedInstanceState)
        // If either extra is missing the screen finishes cancelled before dismissHelper is
        // assigned, which is why onSaveInstanceState checks isInitialized.
        if (uid == null || properties == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        val titleView = TextView(this)
        val messageView = TextView(this).apply {
            text = properties.message
            // A null message hides the view entirely, so it takes no space in the dialog.
            visibility = if (properties.message == null) android.view.View.GONE else android.view.View.VISIBLE
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(titleView)
            addView(messageView)
            // The listener sits on the root, so a tap anywhere in the layout closes the dialog
            // with RESULT_OK.
            setOnClickListener { finishWithOk() }
        }
        setContentView(root)

        val component = DependencyContainer.getPassportProcessGlobalComponent()
        lifecycleScope.launch {
            val account = withContext(Dispatchers.IO) {
                component.accountsRetriever.retrieve().findAccountByUid(uid)
            }
            // An account that is no longer found cancels the screen rather than showing an empty
            // name.
            if (account == null) {
                setResult(RESULT_CANCELED)
                finish()
            } else {
                titleView.text = getString(R.string.passport_autologin_signed_in_as, account.primaryDisplayName ?: account.displayName.orEmpty())
            }
        }

        // Created after the layout and given savedInstanceState, so it can take its start time
        // from KEY_CREATE_TIME after recreation; when the timeout ends it calls finishWithOk.
        dismissHelper = DismissHelper(this, savedInstanceState, { finishWithOk() }, DISMISS_TIMEOUT_MILLIS)
        if (savedInstanceState == null) {
            component.eventReporter.eventReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthAutologinEvent.showToast, ArrayMap<String, String>())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because the early-exit path returns before dismissHelper is assigned, and
        // reading an unassigned lateinit property throws.
        if (::dismissHelper.isInitialized) outState.putLong(KEY_CREATE_TIME, dismissHelper.createTime)
    }

    private fun finishWithOk() {
        // The tap and the timeout can both fire; the isFinishing check makes the second call do
        // nothing, so the result is set once.
        if (isFinishing) return
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val KEY_AUTO_LOGIN_PROPERTIES = "passport-auto-login-properties"

        /** The key [DismissHelper] reads its start time back from. */
        private const val KEY_CREATE_TIME = "create_time"
        private const val DISMISS_TIMEOUT_MILLIS = 5_000L
    }
}
