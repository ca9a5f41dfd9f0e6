package com.yandex.passport.internal.ui.authsdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.response.PermissionsResult
import com.yandex.passport.internal.report.reporters.AccountReportEvent
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.base.LaunchIntentProvider
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Drives the auth SDK flow of PermissionsFragment: runs [AuthSdkState] steps one after another off
 * the main thread (a step returns the next one, or null to stop), keeps the last one across
 * recreation, and hands the screen what to show ([stateLiveData]), what to launch
 * ([launchIntentEvent]) and the token at the end ([resultEvent]). Written from its callers.
 */
internal class AuthSdkPresenter(
    eventReporter: EventReporter2,
    private val accountsRetriever: AccountsRetriever,
    @JvmField val accountsUpdater: AccountsUpdater,
    @JvmField val clientChooser: ApiEnvironmentRegistry,
    application: Application,
    requestData: AuthRequestData,
    @JvmField val personProfileHelper: PersonProfileHelper,
    @JvmField val suggestedLanguageUseCase: GetSuggestedLanguageUseCase,
    savedArguments: Bundle?,
) : BaseViewModel() {

    /** Something the screen applies to itself (Java observers call [apply] with the fragment). */
    interface Action {
        fun apply(callbacks: AuthSdkCallbacks)
    }

    /** What the screen shows next; each one is also delivered through [resultEvent]. */
    sealed interface ViewAction : Action

    /** Permissions to confirm (or already granted) for [account]. */
    class ResultState(@JvmField val response: PermissionsResult, @JvmField val account: PassportAccount) : ViewAction {
        override fun apply(callbacks: AuthSdkCallbacks) = callbacks.onAuthResponse(response, account)
    }

    /** The account chosen; null while none is, which shows the progress. */
    class MasterAccountAction(@JvmField val account: PassportAccount?) : ViewAction {
        override fun apply(callbacks: AuthSdkCallbacks) {
            if (account == null) callbacks.onAccountRemoved(null)
        }
    }

    /** A failure of the flow for [account]. */
    class ErrorState(@JvmField val errorCode: ErrorCode, @JvmField val account: PassportAccount?) : ViewAction {
        override fun apply(callbacks: AuthSdkCallbacks) {
            if (account != null) callbacks.onAccountSelected(errorCode, account) else callbacks.onCancel()
        }
    }

    /** The token handed back to the app. */
    class TokenResultEvent(@JvmField val result: AuthResult) : ViewAction {
        override fun apply(callbacks: AuthSdkCallbacks) = callbacks.onResult(result)
    }

    /** The user declined: the flow ends without a token. */
    object Cancelled : ViewAction {
        override fun apply(callbacks: AuthSdkCallbacks) = callbacks.onCancel()
    }

    @JvmField val reporter: EventReporter2 = eventReporter
    @JvmField val analyticsReporter: EventReporter = eventReporter.eventReporter
    @JvmField val authRequestData: AuthRequestData = requestData
    @JvmField val args: AuthRequestData = requestData
    @JvmField val properties: AuthRequestData = requestData
    @JvmField val applicationContext: Context = application.applicationContext

    @JvmField val resultEvent = SingleLiveEvent<ViewAction>()
    @JvmField val launchIntentEvent = SingleLiveEvent<LaunchIntentProvider>()

    /** The current state of the screen; view states are passed on to [resultEvent] too. */
    @JvmField val stateLiveData: MutableLiveData<Action> = object : MutableLiveData<Action>() {
        override fun postValue(value: Action?) {
            super.postValue(value)
            (value as? ViewAction)?.let { resultEvent.postValue(it) }
        }

        override fun setValue(value: Action?) {
            super.setValue(value)
            (value as? ViewAction)?.let { resultEvent.value = it }
        }
    }

    /** What the fragment observes to start activities; the same event the steps post to. */
    val startActivityEvent: SingleLiveEvent<LaunchIntentProvider> get() = launchIntentEvent

    /** The last step run; restored from the saved state. */
    @Volatile
    @JvmField
    var currentState: AuthSdkState? = savedArguments?.let { restoreState(it) }

    /** The accounts on the device, read anew on each access. */
    val masterAccounts: MasterAccounts get() = MasterAccounts(accountsRetriever.retrieve())

    /** A read of the accounts, as the token step reads it. */
    class MasterAccounts(@JvmField val masterAccounts: AccountsSnapshot)

    /** The backend of the environment the login properties choose. */
    val backendClient: BackendClient
        get() = clientChooser.getBackendClient(args.properties.filter.environment)

    /** [backendClient] under the name the Java steps call. */
    fun backend(): BackendClient = backendClient

    /** The page of each environment that a payment authorization returns to, for the token step. */
    @JvmField val urlFactory = ReturnUrlFactory(clientChooser)

    class ReturnUrlFactory(private val clientChooser: ApiEnvironmentRegistry) {
        fun forEnvironment(environment: com.yandex.passport.internal.Environment): android.net.Uri.Builder =
            clientChooser.getFrontendClient(environment).getFinishUri().buildUpon()
    }

    init {
        val restored = currentState
        when {
            restored is WaitingPaymentAuthState -> Unit // waits for the payment result
            restored != null -> runSteps(restored)
            else -> start()
        }
    }

    /** Picks the account the properties name (or the only/first one) or asks for one. */
    private fun start() {
        viewModelScope.launch(Dispatchers.IO) {
            val snapshot = accountsRetriever.retrieve()
            val uid = args.properties.uid
            val account = if (uid != null) snapshot.findByUid(uid) else null
            if (account == null) {
                requestAccountChange(false)
            } else {
                stateLiveData.postValue(MasterAccountAction(account))
                runStepsNow(MasterAccountState(account))
            }
        }
    }

    /** Runs [first] and the steps it leads to on a background thread. */
    fun runSteps(first: AuthSdkState) {
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) { runStepsNow(first) }
    }

    private fun runStepsNow(first: AuthSdkState) {
        var state: AuthSdkState? = first
        while (state != null) {
            currentState = state
            state = try {
                state.execute(this)
            } catch (e: Exception) {
                handleError(e, state.masterAccount)
                null
            }
        }
        isLoading.postValue(false)
    }

    /** Reports [e] and shows it as the failure for [account]. */
    fun handleError(e: Exception, account: PassportAccount?) {
        errors.postValue(ErrorCode("auth_sdk", e))
        stateLiveData.postValue(ErrorState(ErrorCode("auth_sdk", e), account))
    }

    /** [handleError] under the name the Java steps call. */
    fun reportError(e: Exception, account: PassportAccount?) = handleError(e, account)

    /** Opens the account chooser; [fromUser] is true when the user asked for another account. */
    fun requestAccountChange(fromUser: Boolean) {
        val properties = args.properties
        launchIntentEvent.postValue(
            LaunchIntentProvider({ context ->
                com.yandex.passport.internal.ui.router.GlobalRouterActivity.createLoginIntent(context, properties)
            }, REQUEST_ACCOUNT)
        )
    }

    /** The result of what [launchIntentEvent] started. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_ACCOUNT, REQUEST_NATIVE_AM -> {
                val uid = data?.extras?.let { Uid.fromBundle(it) }
                if (resultCode != Activity.RESULT_OK || uid == null) {
                    if (currentState?.masterAccount == null) onCancelClick()
                    return
                }
                viewModelScope.launch(Dispatchers.IO) {
                    val account = accountsRetriever.retrieve().findByUid(uid)
                    if (account == null) {
                        handleError(IllegalStateException("account $uid is gone"), null)
                    } else {
                        stateLiveData.postValue(MasterAccountAction(account))
                        runStepsNow(MasterAccountState(account))
                    }
                }
            }

            REQUEST_PAYMENT -> {
                val waiting = currentState as? WaitingPaymentAuthState ?: return
                if (resultCode == Activity.RESULT_OK) {
                    runSteps(MasterAccountState(waiting.masterAccount))
                } else {
                    onCancelClick()
                }
            }
        }
    }

    /** Confirms the shown permissions. */
    fun continueAuth() {
        val shown = stateLiveData.value as? ResultState ?: return
        runSteps(NetworkAuthStep(shown.response, shown.account))
    }

    /** The user declined: the app gets no token. */
    fun onCancelClick() {
        analyticsReporter.reportEvent(AuthSdkDeclined, mapOf("client_id" to args.clientId))
        stateLiveData.postValue(Cancelled)
    }

    /** Runs the last step again after a failure. */
    fun retry() {
        currentState?.let { runSteps(it) } ?: start()
    }

    /** Confirms the shown permissions ([continueAuth]). */
    fun onSubmitClick() = continueAuth()

    /** The accept button (PermissionsFragment's listener calls it so): confirms the shown permissions. */
    fun onSecondaryClick() = continueAuth()

    override fun onSaveState(outState: Bundle) {
        super.onSaveState(outState)
        (currentState as? Parcelable)?.let { outState.putParcelable(KEY_STATE, it) }
    }

    private object AuthSdkDeclined : AnalyticsEvents.Event("auth_sdk.declined")

    companion object {
        private const val KEY_STATE = "auth_sdk_state"
        const val REQUEST_ACCOUNT = 300
        const val REQUEST_NATIVE_AM = 400
        const val REQUEST_PAYMENT = 401

        @Suppress("DEPRECATION")
        private fun restoreState(bundle: Bundle): AuthSdkState? =
            bundle.getParcelable<Parcelable>(KEY_STATE) as? AuthSdkState
    }
}

/** Reports that [account] was sent to the native account manager from [event]'s place. */
internal fun EventReporter2.report(account: PassportAccount, event: AccountReportEvent) {
    eventReporter.reportEvent(AuthSdkAccountEvent, mapOf("uid" to account.uid.value.toString(), "place" to event.name))
}

/** Reports a login of [account] through the auth SDK; [success] tells whether a token came back. */
internal fun EventReporter.reportLogin(account: PassportAccount, success: Boolean) {
    reportEvent(AuthSdkLoginEvent, mapOf("uid" to account.uid.value.toString(), "success" to success.toString()))
}

private object AuthSdkAccountEvent : AnalyticsEvents.Event("auth_sdk.account")
private object AuthSdkLoginEvent : AnalyticsEvents.Event("auth_sdk.login")

/** The stored account of [uid], or null. */
internal fun AccountsSnapshot.getAccountByUid(uid: Uid): PassportAccount? = findByUid(uid)

/** The login intent that signs in [this] account for the auth SDK flow of [presenter]. */
internal fun Uid.router(presenter: AuthSdkPresenter): Intent {
    val properties = com.yandex.passport.internal.properties.LoginProperties.Builder(presenter.args.properties)
        .apply { uid = this@router; skipIntro = true }
        .build()
    return com.yandex.passport.internal.ui.router.GlobalRouterActivity.createLoginIntent(
        presenter.applicationContext, properties
    )
}

/** Opens the payment authorization page in the web view. */
internal object PaymentWebViewActivity {
    fun createIntent(presenter: AuthSdkPresenter, url: String): Intent =
        com.yandex.passport.internal.ui.webview.WebViewActivity.createIntent(
            presenter.args.properties.filter.environment,
            presenter.applicationContext,
            presenter.args.properties.theme,
            com.yandex.passport.internal.ui.webview.webcases.WebCaseType.PAYMENT_AUTH,
            Bundle().apply { putString("url", url) }
        )
}
