/*
 * Builds its layout in code: a name line filled once the account is found, the message, and
 * relogin and dismiss buttons. The properties are required; without them the screen finishes
 * cancelled before it creates any view or reports any event. Analytics events mark showing,
 * relogin and dismissal. The relogin's result comes back through onActivityResult under
 * REQUEST_RELOGIN.
 */
package com.yandex.passport.internal.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.properties.AccountNotAuthorizedProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tells the user that the account of [AccountNotAuthorizedProperties.uid] is signed out and offers
 * to sign in to it again. The relogin opens the login screen for that account with the
 * properties' LoginProperties; its result is this screen's result. Dismissing (the button or back)
 * finishes with RESULT_CANCELED. Started by the router with [KEY_PROPERTIES] in the routed bundle.
 */
class AccountNotAuthorizedActivity : BaseActivity() {

    private lateinit var properties: AccountNotAuthorizedProperties
    private lateinit var eventReporter: EventReporter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val extraProperties = intent.extras?.getParcelable<AccountNotAuthorizedProperties>(KEY_PROPERTIES)
        // Without properties the screen returns RESULT_CANCELED and returns early, so the lateinit
        // fields stay unassigned and no listener that reads them is ever set.
        if (extraProperties == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        properties = extraProperties
        val component = DependencyContainer.getPassportProcessGlobalComponent()
        eventReporter = component.eventReporter.eventReporter

        val nameView = TextView(this)
        val messageView = TextView(this).apply {
            // A null message from the properties falls back to the default string resource.
            text = properties.message ?: getString(R.string.passport_account_not_authorized_default_message)
        }
        val reloginButton = Button(this).apply {
            setText(R.string.passport_account_not_authorized_action)
            setOnClickListener { openRelogin() }
        }
        val dismissButton = Button(this).apply {
            setText(R.string.passport_reg_cancel)
            setOnClickListener { dismiss() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameView)
            addView(messageView)
            addView(reloginButton)
            addView(dismissButton)
        })
        // Back goes through the same dismiss path as the button, so it also reports the dismiss
        // event and sets RESULT_CANCELED instead of only closing the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = dismiss()
        })

        // The account lookup runs on the IO dispatcher and its result is applied on the main
        // thread; lifecycleScope cancels it if the activity is destroyed first. If no account
        // matches the uid, the name line stays empty.
        lifecycleScope.launch {
            val account = withContext(Dispatchers.IO) {
                component.accountsRetriever.retrieve().findAccountByUid(properties.uid)
            }
            // primaryDisplayName is preferred; when it is null the display name is used, and a
            // missing account gives an empty string.
            nameView.text = account?.primaryDisplayName ?: account?.displayName.orEmpty()
        }

        // savedInstanceState is null only on the first creation, so recreation after rotation does
        // not report a second show event.
        if (savedInstanceState == null) {
            eventReporter.reportEvent(AnalyticsEvents.AccountNotAuthorizedEvent.show, ArrayMap<String, String>())
        }
    }

    private fun openRelogin() {
        eventReporter.reportEvent(AnalyticsEvents.AccountNotAuthorizedEvent.openRelogin, ArrayMap<String, String>())
        // The builder starts from the caller's login properties and sets the uid to this account,
        // so the login screen targets the signed-out account.
        val loginProperties = LoginProperties.Builder(properties.loginProperties).apply {
            uid = properties.uid
        }.build()
        @Suppress("DEPRECATION")
        startActivityForResult(GlobalRouterActivity.createLoginIntent(this, loginProperties, true, null, null), REQUEST_RELOGIN)
    }

    private fun dismiss() {
        eventReporter.reportEvent(AnalyticsEvents.AccountNotAuthorizedEvent.dismiss, ArrayMap<String, String>())
        setResult(RESULT_CANCELED)
        finish()
    }

    /** The relogin's result, passed on as it came; a cancelled relogin leaves this screen open. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RELOGIN && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    companion object {
        const val KEY_PROPERTIES = "passport-account-not-authorized-properties"
        /**
         * The request code onActivityResult checks to tell the relogin's result apart from any
         * other result.
         */
        private const val REQUEST_RELOGIN = 1
    }
}
