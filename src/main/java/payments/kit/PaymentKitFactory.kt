package payments.kit

import android.content.Context
import android.content.Intent
import app.di.providers.ComponentDependencies
import app.payment.PaymentApi
import app.payment.flow.prefs.PreferenceStore
import auth.delegate.AccountDelegate
import auth.model.AuthState
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import payment.card.di.AppComponentImpl
import payment.model.ConsoleLoggingMode
import payment.model.MerchantToken
import payment.model.Payer
import payment.model.PaymentEnvironment

/**
 * Makes the payment kit (the SDK's PaymentApi) for the signed-in account, built as the SDK's own
 * screens build it (SbpChallengerActivity): a component from ComponentDependencies. Each call
 * builds a new kit with the account's uid and token as they are at the call; no event listener
 * key and no merchant service token are known here, so both are empty.
 */
class PaymentKitFactory(
    private val accountDelegate: AccountDelegate,
    private val sdkVersion: String,
    private val platformFeatures: AuthState,
) {

    /**
     * [accountToken] is the account's OAuth token when the caller has one; otherwise the
     * platform's token is used. Throws [PaymentKitException] when no account is signed in.
     */
    fun create(context: Context, accountToken: String?): PaymentApi {
        if (!platformFeatures.isAuthorized()) {
            throw PaymentKitException("No account is signed in")
        }
        val token = accountToken ?: platformFeatures.getToken()
        val payer = Payer(token, null, accountDelegate.getUid(), null, null, null)
        val settings = PreferenceStore(authToken = token)
        return try {
            AppComponentImpl.builder().apply {
                module = ComponentDependencies(
                    context,
                    payer,
                    "",
                    MerchantToken(""),
                    settings,
                    null,
                    PaymentEnvironment.PRODUCTION,
                    ConsoleLoggingMode.AUTOMATIC,
                    null,
                )
            }.build().authConfig
        } catch (e: RuntimeException) {
            throw PaymentKitException("Payment kit could not be built", e)
        }
    }

    /**
     * The SDK's card binding screen (BindCardActivity) for the signed-in account, with the same
     * payer and settings as [create]. Throws [PaymentKitException] when no account is signed in.
     */
    fun bindCardIntent(context: Context, accountToken: String?): Intent {
        if (!platformFeatures.isAuthorized()) {
            throw PaymentKitException("No account is signed in")
        }
        val token = accountToken ?: platformFeatures.getToken()
        return BindCardActivity.createIntent(
            context,
            Payer(token, null, accountDelegate.getUid(), null, null, null),
            MerchantToken(""),
            PreferenceStore(authToken = token),
            PaymentEnvironment.PRODUCTION,
            ConsoleLoggingMode.AUTOMATIC,
            "",
        )
    }

    class PaymentKitException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
