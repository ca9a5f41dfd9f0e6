package payments.unbind

import android.content.Context
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import app.sdk.reflect.ResultCallback
import auth.delegate.ErrorReporter
import auth.model.BoundCard
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import payment.model.PaymentError
import payment.model.ValueString
import payments.errors.UnbindErrors
import payments.kit.PaymentKitFactory

/**
 * Verifies a bound card through the payment kit and answers the card the gateway knows. Failures
 * come back as a failed Result and are reported to the error reporter.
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
        accountToken: String?,
    ): Result<BoundCard> {
        val paymentApi = try {
            paymentKitFactory.create(context.applicationContext, accountToken)
        } catch (e: PaymentKitFactory.PaymentKitException) {
            errorReporter.reportError("Verify card failed", e)
            return Result.failure(UnbindErrors.PaymentKitUnavailable)
        }
        return suspendCoroutine { cont ->
            paymentApi.getConfirmationApi().verifyCard(
                ValueString(cardId),
                object : ResultCallback<payment.model.BoundCard, PaymentError> {
                    override fun onSuccess(value: payment.model.BoundCard) {
                        cont.resume(Result.success(BoundCard(value.cardId, value.rrn)))
                    }

                    override fun onError(error: PaymentError) {
                        errorReporter.reportError("Verify card failed", error)
                        cont.resume(Result.failure(error))
                    }
                },
            )
        }
    }
}
