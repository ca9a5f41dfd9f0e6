package payments.unbind

import android.content.Context
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import auth.delegate.ErrorReporter
import com.yandex.payment.sdk.ui.bind.BindCardActivity
import payment.model.BoundCard
import payments.errors.BindErrors
import payments.errors.UnbindErrors
import payments.kit.PaymentKitFactory

/**
 * Binds a new card to the account: the payment SDK's card binding screen is started for the
 * signed-in account, and the call ends when the screen returns. The card is bound when the screen
 * ends with RESULT_OK and the bound card, whose id the call answers; any other ending comes back as
 * a failed Result, and a missing payment kit is reported to the error reporter. [cardId], the page's
 * first argument, names no card: the screen binds a new one.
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
        serviceToken: String?,
    ): Result<String> {
        val intent = try {
            paymentKitFactory.bindCardIntent(context.applicationContext, serviceToken)
        } catch (e: PaymentKitFactory.PaymentKitException) {
            errorReporter.reportError("Bind card failed", e)
            return Result.failure(UnbindErrors.PaymentKitUnavailable)
        }
        activityStarter.startActivityForResult(intent, BIND_CARD_REQUEST_CODE)
        val result = resultAwaiter.awaitResult(BIND_CARD_REQUEST_CODE)
        val boundCard = result.data?.getParcelableExtra<BoundCard>(BindCardActivity.EXTRA_BOUND_CARD)
        return if (result.isResultOk && boundCard != null) Result.success(boundCard.cardId) else Result.failure(BindErrors.NotBound)
    }

    companion object {
        /** The request code the card binding screen is started with. */
        const val BIND_CARD_REQUEST_CODE = 0x0B1D
    }
}
