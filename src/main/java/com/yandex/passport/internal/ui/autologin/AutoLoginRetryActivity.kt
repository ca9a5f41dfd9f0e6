package com.yandex.passport.internal.ui.autologin

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.ArrayMap
import com.yandex.passport.internal.ViewModelUtils
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.ui.BaseActivity

/**
 * Offered when an auto-login with saved [credentials] for [uid] failed: a network error is retried
 * in place ([RetryButtonClickListener]), a login error opens the full login screen pre-filled with
 * the credentials. Success finishes with the signed-in account ([AutoLoginSuccessObserver]); the
 * screen closes as cancelled when left alone for [DISMISS_TIMEOUT_MILLIS] ([DismissHelper]).
 * Started by [GlobalRouterActivity]: the routed bundle holds the uid, [KEY_CREDENTIALS] and
 * [KEY_IS_NETWORK_ERROR].
 */
class AutoLoginRetryActivity : BaseActivity() {

    lateinit var eventReporter2: EventReporter2
    lateinit var uid: Uid
    lateinit var credentials: UserCredentials

    /** Set from the extras, then by [RetryStateObserver] after each failed retry. */
    @JvmField
    var isNetworkError: Boolean = false

    lateinit var retryViewModel: AutoLoginRetryViewModel
    lateinit var loadingView: View
    /** A field of its own: a property would clash with setContentView. */
    @JvmField
    var contentView: View? = null
    lateinit var messageView: TextView
    lateinit var buttonView: Button

    private lateinit var dismissHelper: DismissHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val extraUid = extras?.let { Uid.fromBundle(it) }
        val extraCredentials = extras?.getParcelable<UserCredentials>(KEY_CREDENTIALS)
        if (extraUid == null || extraCredentials == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        uid = extraUid
        credentials = extraCredentials
        isNetworkError = extras.getBoolean(KEY_IS_NETWORK_ERROR, false)

        val component = DependencyContainer.getPassportProcessGlobalComponent()
        eventReporter2 = component.eventReporter

        messageView = TextView(this)
        buttonView = Button(this)
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(messageView)
            addView(buttonView)
        }
        contentView = content
        loadingView = ProgressBar(this)
        setContentView(FrameLayout(this).apply {
            addView(content)
            addView(loadingView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })

        retryViewModel = ViewModelUtils.from(this, AutoLoginViewModelCallable(this, component)) as AutoLoginRetryViewModel
        retryViewModel.isLoading.observe(this, LoadingVisibilityObserver(this))
        retryViewModel.isNetworkErrorData.observe(this, RetryStateObserver(this))
        retryViewModel.successUid.observe(this, AutoLoginSuccessObserver(this, component))
        buttonView.setOnClickListener(RetryButtonClickListener(this))

        dismissHelper = DismissHelper(this, savedInstanceState, FinishWithCancelAction(this), DISMISS_TIMEOUT_MILLIS)

        if (savedInstanceState == null) {
            eventReporter2.eventReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthAutologinEvent.retryShow, ArrayMap<String, String>())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::dismissHelper.isInitialized) outState.putLong(KEY_CREATE_TIME, dismissHelper.createTime)
    }

    /** The login screen [RetryButtonClickListener] opened: its sign-in is this screen's result. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_LOGIN) return
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data)
            finish()
        } else {
            FinishWithCancelAction(this).invoke()
        }
    }

    companion object {
        const val KEY_CREDENTIALS = "credentials"
        const val KEY_IS_NETWORK_ERROR = "is_network_error"

        /** The key [DismissHelper] reads its start time back from. */
        private const val KEY_CREATE_TIME = "create_time"
        private const val REQUEST_LOGIN = 1
        private const val DISMISS_TIMEOUT_MILLIS = 30_000L
    }
}
