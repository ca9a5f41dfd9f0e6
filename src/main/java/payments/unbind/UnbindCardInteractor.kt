package payments.unbind

import android.content.Context
import app.sdk.reflect.ResultCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import payment.model.PaymentError
import payment.model.ValueString
import payments.errors.UnbindErrors
import payments.kit.PaymentKitFactory

internal class UnbindCardInteractor(
    private val context: Context,
    private val paymentKitFactory: PaymentKitFactory,
) {
    suspend fun unbindCard(
        cardId: String,
        accountToken: String?,
    ): Result<Unit> {
        // Only the application context, not the caller's possibly shorter-lived context, reaches
        // the manager.
        // It is made on first use, inside the try below, where a missing kit is caught.
        val paymentAccountManager by lazy { paymentKitFactory.create(context.applicationContext, accountToken) }
        // Suspends until the callback fires. A callback error comes back as a failed Result
        // instead of being thrown.
        return suspendCoroutine { cont ->
            val callback = UnbindCallback {
                val result =
                    when (it) {
                        is UnbindResult.Success -> Result.success(Unit)
                        is UnbindResult.Failure -> Result.failure(it.error)
                    }
                // A suspendCoroutine continuation may be resumed only once, so a second callback
                // for the same call would throw IllegalStateException.
                cont.resume(result)
            }
            try {
                paymentAccountManager.getConfirmationApi()
                    .unbindCard(ValueString(cardId), callback)
            } catch (e: PaymentKitFactory.PaymentKitException) {
                // Resumes the coroutine itself with the failure, so the caller gets it as a failed Result
                cont.resume(Result.failure(UnbindErrors.PaymentKitUnavailable))
            }
        }
    }

    sealed class UnbindResult {
        object Success : UnbindResult()

        data class Failure(val error: Throwable) : UnbindResult()
    }

    class UnbindCallback(
        private val onResult: (UnbindResult) -> Unit,
    ) : ResultCallback<Unit, PaymentError> {
        override fun onSuccess(value: Unit) {
            onResult(UnbindResult.Success)
        }

        override fun onError(error: PaymentError) {
            onResult(UnbindResult.Failure(error))
        }
    }
}
