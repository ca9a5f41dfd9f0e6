package payments.unbind

import android.content.Context
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import auth.delegate.ErrorReporter
import auth.model.BoundCard
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import payments.errors.BindErrors
import payments.errors.UnbindErrors
import payments.kit.PaymentKitFactory

/**
 * Verifies a bound card: the payment SDK's card screen verifies it for the signed-in account,
 * showing the bank's 3-D Secure page when the payment backend asks for one, and the call ends when
 * the screen returns the verified card. Failures come back as a failed Result and are reported to
 * the error reporter.
 */
internal class CardVerifier(
    private val context: Context,
    private val activityStarter: ActivityStarter,
    private val resultAwaiter: ResultAwaiter,
    private val paymentKitFactory: PaymentKitFactory,
    private val errorReporter: ErrorReporter,
) {
    suspend fun verifyCard(
        cardId: String,
        serviceToken: String?,
    ): Result<BoundCard> {
        val intent = try {
            paymentKitFactory.verifyCardIntent(context.applicationContext, cardId, serviceToken)
        } catch (e: PaymentKitFactory.PaymentKitException) {
            errorReporter.reportError("Verify card failed", e)
            return Result.failure(UnbindErrors.PaymentKitUnavailable)
        }
        activityStarter.startActivityForResult(intent, VERIFY_CARD_REQUEST_CODE)
        val result = resultAwaiter.awaitResult(VERIFY_CARD_REQUEST_CODE)
        val card = result.data?.getParcelableExtra<payment.model.BoundCard>(BindCardActivity.EXTRA_BOUND_CARD)
        if (!result.isResultOk || card == null) {
            errorReporter.reportError("Verify card failed", BindErrors.NotVerified)
            return Result.failure(BindErrors.NotVerified)
        }
        return Result.success(BoundCard(card.cardId, card.rrn))
    }

    companion object {
        /** The request code the card screen is started with to verify a card. */
        const val VERIFY_CARD_REQUEST_CODE = 0x0B1E
    }
}
