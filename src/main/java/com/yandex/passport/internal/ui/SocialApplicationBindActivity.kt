/*
 * Runs the application binding flow as a chain of steps, each leading to the next. onCreate goes
 * to checkAccount or openLogin, a found account or a login result leads to askPermission, its
 * positive button leads to openBindPage, and the browser result ends the flow. The flags
 * askingPermission, checkingAccount and openingBindPage mark the step in progress.
 * onSaveInstanceState writes them with uid, so a recreated activity restarts that step instead of
 * starting over. Login and browser answers come back through onActivityResult, told apart by the
 * companion's request codes, and each finish here follows a setResult.
 */
package com.yandex.passport.internal.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventSender
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.LoginResult
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.SocialApplicationBindProperties
import com.yandex.passport.internal.ui.browser.BrowserHelper
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binds the application [SocialApplicationBindProperties.applicationName] to an account: the
 * account of the properties' uid (signed in again first when it is not on the device), or the one
 * the user signs in with when there is no uid. Once the user allows it, the browser opens the
 * signed-in binding page of the social host and comes back with a "status"; "ok" finishes with
 * RESULT_OK, anything else with RESULT_CANCELED. Each step is reported through the app binding
 * [EventSender]. Started by the router with [KEY_PROPERTIES] in the routed bundle.
 */
class SocialApplicationBindActivity : BaseActivity() {

    /**
     * These three are set in onCreate before any step runs and are read by every later step, so
     * they stay unset when onCreate finishes early on missing properties.
     */
    private lateinit var properties: SocialApplicationBindProperties
    private lateinit var component: PassportProcessGlobalComponent
    private lateinit var reporter: EventSender
    /**
     * Starts from the saved value or the properties' uid and is replaced by the uid a login
     * returns; openBindPage does nothing while it is null.
     */
    private var uid: Uid? = null

    /** The permission dialog is showing; a recreated screen shows it again. */
    private var askingPermission = false
    /**
     * Kept so onDestroy can close a showing dialog; it is not cleared after a button press.
     */
    private var permissionDialog: AlertDialog? = null

    /** The account lookup is running; a recreated screen starts it again. */
    private var checkingAccount = false

    /** The binding page is being fetched; a recreated screen fetches it again. */
    private var openingBindPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val extraProperties = intent.extras?.getParcelable<SocialApplicationBindProperties>(KEY_PROPERTIES)
        // Without properties there is nothing to bind, so the activity cancels before reaching the
        // component.
        if (extraProperties == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        properties = extraProperties
        component = DependencyContainer.getPassportProcessGlobalComponent()
        reporter = component.appBindReporter
        // A bare progress spinner is the only content; the dialog, login and browser screens
        // appear over it.
        setContentView(FrameLayout(this).apply { addView(ProgressBar(this@SocialApplicationBindActivity)) })

        // A uid saved after a login wins over the properties' uid, so a recreated screen keeps the
        // account the user picked.
        @Suppress("DEPRECATION")
        uid = savedInstanceState?.getParcelable(KEY_UID) ?: properties.uid
        // Each step clears its flag before starting the next, so a saved bundle restarts just the
        // step that was running; the account check is skipped when uid is null.
        if (savedInstanceState?.getBoolean(KEY_ASKING_PERMISSION) == true) askPermission()
        if (savedInstanceState?.getBoolean(KEY_CHECKING_ACCOUNT) == true) uid?.let { checkAccount(it) }
        if (savedInstanceState?.getBoolean(KEY_OPENING_BIND_PAGE) == true) openBindPage()
        // Only a fresh start reports start and picks the first step, e.g. no uid gives
        // openLogin(null) with REQUEST_SELECT_ACCOUNT and a uid gives checkAccount(uid).
        if (savedInstanceState == null) {
            reporter.sendEvent(AnalyticsEvents.SocialApplicationBindEvent.start, "application_name" to properties.applicationName)
            val startUid = uid
            if (startUid == null) {
                openLogin(null)
            } else {
                checkAccount(startUid)
            }
        }
    }

    /**
     * Looks the account up on the IO dispatcher, then picks the next step on the main thread. An
     * account missing from the device means signing in again as startUid under REQUEST_RELOGIN,
     * and a present one means the permission dialog. The coroutine belongs to lifecycleScope, so
     * it stops with the activity, and checkingAccount lets onCreate start it again.
     */
    private fun checkAccount(startUid: Uid) {
        checkingAccount = true
        lifecycleScope.launch {
            val account = withContext(Dispatchers.IO) {
                component.accountsRetriever.retrieve().findAccountByUid(startUid)
            }
            checkingAccount = false
            if (account == null) openLogin(startUid) else askPermission()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // uid is saved because login results replace it; the flags tell onCreate which step to
        // rerun.
        outState.putParcelable(KEY_UID, uid)
        outState.putBoolean(KEY_ASKING_PERMISSION, askingPermission)
        outState.putBoolean(KEY_CHECKING_ACCOUNT, checkingAccount)
        outState.putBoolean(KEY_OPENING_BIND_PAGE, openingBindPage)
    }

    /** The login screen for [reloginUid], or for any account of the filter when it is null. */
    private fun openLogin(reloginUid: Uid?) {
        val loginProperties = LoginProperties.Builder()
            .setAccountFilter(properties.filter)
            .setTheme(properties.theme)
            .apply { uid = reloginUid }
            .build()
        // The request code tells onActivityResult whether this was a relogin or a fresh account
        // choice.
        @Suppress("DEPRECATION")
        startActivityForResult(
            GlobalRouterActivity.createLoginIntent(this, loginProperties, true, null, null),
            if (reloginUid == null) REQUEST_SELECT_ACCOUNT else REQUEST_RELOGIN
        )
    }

    /**
     * Allow reports permissionAccepted and opens the binding page; the negative button or
     * cancelling the dialog declines.
     */
    private fun askPermission() {
        askingPermission = true
        permissionDialog = AlertDialog.Builder(this)
            .setMessage(getString(R.string.passport_app_bind_permission_text, properties.applicationName))
            .setPositiveButton(R.string.passport_sdk_ask_access_allow_button) { _, _ ->
                askingPermission = false
                reporter.sendEvent(AnalyticsEvents.SocialApplicationBindEvent.permissionAccepted)
                openBindPage()
            }
            .setNegativeButton(R.string.passport_reg_cancel) { _, _ -> declinePermission() }
            .setOnCancelListener { declinePermission() }
            .show()
    }

    /**
     * dismiss() does not fire the cancel listener, so closing the dialog here does not decline;
     * askingPermission stays true and a recreated screen shows the dialog again.
     */
    override fun onDestroy() {
        permissionDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Reached from the negative button and from cancelling the dialog.
     */
    private fun declinePermission() {
        askingPermission = false
        reporter.sendEvent(AnalyticsEvents.SocialApplicationBindEvent.permissionDeclined)
        setResult(RESULT_CANCELED)
        finish()
    }

    /** Gets the signed-in binding page off the main thread and opens it in the browser. */
    private fun openBindPage() {
        // With no account to sign in as, it returns before setting openingBindPage.
        val bindUid = uid ?: return
        openingBindPage = true
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // runCatching collects any failure in building or signing the address, so the flow
                // ends with an error event and RESULT_CANCELED. The page is the social URL of the
                // uid's environment with application_name, client_id only when the properties have
                // one, and the browser return address as retpath.
                runCatching {
                    val bindPage = Uri.parse(component.urlDispatcher.getSocialUrl(bindUid.environment)).buildUpon()
                        .appendQueryParameter("application_name", properties.applicationName)
                        .apply { properties.clientId?.let { appendQueryParameter("client_id", it) } }
                        .appendQueryParameter("retpath", BrowserHelper.getBrowserUriString(this@SocialApplicationBindActivity))
                        .build()
                    component.personProfileHelper.getAuthUrl(bindUid, bindPage.toString())
                }
            }
            // Cleared before either branch, so a later save does not restart a fetch that already
            // ended.
            openingBindPage = false
            result.onSuccess { url ->
                @Suppress("DEPRECATION")
                startActivityForResult(BrowserHelper.createIntent(this@SocialApplicationBindActivity, url), REQUEST_BROWSER)
            }.onFailure { throwable ->
                reporter.sendEvent(AnalyticsEvents.SocialApplicationBindEvent.error, "error" to throwable.toString())
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Both login codes share this branch. A failed or empty result cancels; otherwise the
            // returned uid becomes the account to bind and the permission dialog follows, with the
            // event telling a relogin from a fresh choice.
            REQUEST_SELECT_ACCOUNT, REQUEST_RELOGIN -> {
                if (resultCode != RESULT_OK || data == null) {
                    cancel()
                    return
                }
                uid = LoginResult.fromBundle(data.extras).uid
                reporter.sendEvent(
                    if (requestCode == REQUEST_RELOGIN) AnalyticsEvents.SocialApplicationBindEvent.relogined
                    else AnalyticsEvents.SocialApplicationBindEvent.accountSelected
                )
                askPermission()
            }

            REQUEST_BROWSER -> {
                // The browser must come back with a data URI; without one the flow is cancelled.
                if (resultCode != RESULT_OK || data?.data == null) {
                    cancel()
                    return
                }
                // Example: a return URI with status=ok gives RESULT_OK; any other status gives
                // RESULT_CANCELED, and a missing one is reported as the string "null".
                val status = data.data?.getQueryParameter("status")
                reporter.sendStatus(status)
                reporter.sendStatusEvent(status ?: "null")
                setResult(if (status == STATUS_OK) RESULT_OK else RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Shared by the login and browser branches when a screen came back without a usable result.
     */
    private fun cancel() {
        reporter.sendEvent(AnalyticsEvents.SocialApplicationBindEvent.cancelled)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * KEY_PROPERTIES is read from the starting intent's extras; the other keys name
         * saved-state entries, and the three request codes are distinct.
         */
        const val KEY_PROPERTIES = "passport-social-application-bind-properties"
        private const val KEY_UID = "uid"
        private const val KEY_ASKING_PERMISSION = "asking-permission"
        private const val KEY_CHECKING_ACCOUNT = "checking-account"
        private const val KEY_OPENING_BIND_PAGE = "opening-bind-page"
        private const val STATUS_OK = "ok"
        private const val REQUEST_SELECT_ACCOUNT = 1
        private const val REQUEST_RELOGIN = 2
        private const val REQUEST_BROWSER = 3
    }
}
