package payments.unbind

import android.content.Context
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import app.sdk.reflect.ResultCallback
import auth.delegate.ErrorReporter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import payment.model.PaymentError
import payment.model.ValueString
import payments.errors.UnbindErrors
import payments.kit.PaymentKitFactory

/**
 * Binds a card to the account through the payment kit. Failures come back as a failed Result and
 * are reported to the error reporter.
 */
internal class CardBinder(
    private val context: Context,
    private val activityStarter: ActivityStarter,
    private val resultAwaiter: ResultAwaiter,
    private val paymentKitFactory: PaymentKitFactory,
    private val errorReporter: ErrorReporter,
) {
    suspend fun bindCard(
        cardId: String,
        accountToken: String?,
    ): Result<Unit> {
        val paymentApi = try {
            paymentKitFactory.create(context.applicationContext, accountToken)
        } catch (e: PaymentKitFactory.PaymentKitException) {
            errorReporter.reportError("Bind card failed", e)
            return Result.failure(UnbindErrors.PaymentKitUnavailable)
        }
        return suspendCoroutine { cont ->
            paymentApi.getConfirmationApi().bindCard(
                ValueString(cardId),
                object : ResultCallback<Unit, PaymentError> {
                    override fun onSuccess(value: Unit) {
                        cont.resume(Result.success(Unit))
                    }

                    override fun onError(error: PaymentError) {
                        errorReporter.reportError("Bind card failed", error)
                        cont.resume(Result.failure(error))
                    }
                },
            )
        }
    }
}
