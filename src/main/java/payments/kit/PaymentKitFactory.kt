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
 * Makes the payment kit (the SDK's PaymentApi) and its card screens for the signed-in account, built
 * as the SDK's own screens build it (SbpChallengerActivity): a component from ComponentDependencies.
 * The account is the one the sign-in stored (credentials storage), read through the account
 * delegate, whose getAuthToken() answers the account's OAuth token and getUid() its uid. Each call
 * builds anew with the account as it is at the call; no event listener key is known here, so it is
 * empty. The platform's version and features that the payment module hands in play no part: the
 * platform's build flag tells nothing of a sign-in.
 */
class PaymentKitFactory(
    private val accountDelegate: AccountDelegate,
    sdkVersion: String,
    platformFeatures: AuthState,
) {

    /**
     * [serviceToken] is the merchant's service token when the page gives one. Throws
     * [PaymentKitException] when no account is signed in.
     */
    fun create(context: Context, serviceToken: String?): PaymentApi {
        val payer = signedInPayer()
        return try {
            AppComponentImpl.builder().apply {
                module = ComponentDependencies(
                    context,
                    payer,
                    "",
                    MerchantToken(serviceToken.orEmpty()),
                    PreferenceStore(authToken = payer.oauthToken),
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
    fun bindCardIntent(context: Context, serviceToken: String?): Intent {
        val payer = signedInPayer()
        return BindCardActivity.createIntent(
            context,
            payer,
            MerchantToken(serviceToken.orEmpty()),
            PreferenceStore(authToken = payer.oauthToken),
            PaymentEnvironment.PRODUCTION,
            ConsoleLoggingMode.AUTOMATIC,
            "",
        )
    }

    /** The card binding screen of [bindCardIntent] verifying the account's bound card [cardId]. */
    fun verifyCardIntent(context: Context, cardId: String, serviceToken: String?): Intent =
        bindCardIntent(context, serviceToken).putExtra(BindCardActivity.EXTRA_VERIFY_CARD_ID, cardId)

    private fun signedInPayer(): Payer {
        val token = accountDelegate.getAuthToken()
        if (token.isNullOrEmpty()) {
            throw PaymentKitException("No account is signed in")
        }
        return Payer(token, null, accountDelegate.getUid().toString(), null, null, null)
    }

    class PaymentKitException(message: String, cause: Throwable? = null) : Exception(message, cause)
}
