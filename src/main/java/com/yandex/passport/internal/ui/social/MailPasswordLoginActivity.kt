package com.yandex.passport.internal.ui.social

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.login.EmailDomainCompletionWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Signs in to a mail account by its address and password, for the mail providers that sign in by
 * password. Started by the mail password authenticator with the login properties in the extras and
 * the address to offer under [KEY_SUGGESTED_LOGIN]; the address field completes a mail domain as it
 * is typed. Ends with RESULT_OK and the signed-in account's uid in the extras, or RESULT_CANCELED
 * when the user leaves.
 */
class MailPasswordLoginActivity : BaseActivity() {

    private lateinit var loginProperties: LoginProperties
    private lateinit var loginController: LoginController
    private lateinit var editLogin: EditText
    private lateinit var editPassword: EditText
    private lateinit var buttonNext: Button
    private lateinit var textError: TextView
    private lateinit var progress: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val properties = intent.extras?.getParcelable<LoginProperties>(LoginProperties.KEY)
        if (properties == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        loginProperties = properties
        loginController = DependencyContainer.getPassportProcessGlobalComponent().loginController
        setContentView(R.layout.passport_activity_mail_password_login)
        editLogin = findViewById(R.id.edit_login)
        editPassword = findViewById(R.id.edit_password)
        buttonNext = findViewById(R.id.button_next)
        textError = findViewById(R.id.text_error)
        progress = findViewById(R.id.progress)

        if (savedInstanceState == null) {
            intent.getStringExtra(KEY_SUGGESTED_LOGIN)?.let { editLogin.setText(it) }
        }
        val domainCompletion = EmailDomainCompletionWatcher(
            EmailDomains.DOMAINS,
            ContextCompat.getColor(this, R.color.passport_mail_domain_suggestion)
        )
        editLogin.addTextChangedListener(domainCompletion)
        editLogin.text.setSpan(domainCompletion, 0, editLogin.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        buttonNext.setOnClickListener { signIn() }
    }

    private fun signIn() {
        val login = editLogin.text.toString().trim()
        val password = editPassword.text.toString()
        if (login.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.passport_mail_password_login_empty))
            return
        }
        textError.visibility = View.GONE
        showProgress(true)
        val credentials = UserCredentials(loginProperties.filter.primaryEnvironment, login, password, null)
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                loginController.loginWithCredentials(credentials, null, AnalyticsFromValue.MAILISH_PASSWORD, null, null)
            }
            result
                .onSuccess { account ->
                    setResult(RESULT_OK, Intent().putExtras(account.uid.toBundle()))
                    finish()
                }
                .onFailure { throwable ->
                    showProgress(false)
                    showError(errorText(throwable))
                }
        }
    }

    /** The error in words, as the sign-in screens tell its code. */
    private fun errorText(throwable: Throwable): String =
        ErrorMapper().run { getErrorMessage(exceptionToErrorCode(throwable).errorCode) }

    private fun showProgress(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
        buttonNext.isEnabled = !visible
    }

    private fun showError(text: String) {
        textError.text = text
        textError.visibility = View.VISIBLE
    }

    companion object {
        const val TAG = "MailPasswordLoginActivity"

        /** The address the field starts with, such as the login of the account signed in again. */
        const val KEY_SUGGESTED_LOGIN = "suggested-login"
    }
}
