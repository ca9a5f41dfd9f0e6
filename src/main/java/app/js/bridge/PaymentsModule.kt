package app.js.bridge

import app.metrica.launch.JsEventReporter
import auth.delegate.PaymentGateway
import auth.model.BoundCard
import com.yandex.go.platform.js_api.JsVerificationData
import com.yandex.go.platform.js_api.models.JsBindingResponse
import kotlinx.serialization.json.Json

/**
 * Payments part of the JS API. unbind takes the card id as args[0] and an optional rrn as args[1];
 * bind binds a new card on the payment kit's screen, with the same optional args[1], and answers its
 * id; verify takes JsVerificationData as JSON in args[0]. Missing or malformed args end in a failure,
 * not a throw.
 */
class PaymentsModule(
    private val paymentsDelegate: PaymentGateway,
    private val analytics: JsEventReporter,
) {
    internal suspend fun bind(args: Array<out String>): Result<JsBindingResponse> =
        paymentsDelegate.bindCard(args.firstOrNull().orEmpty(), args.getOrNull(1)).map { JsBindingResponse(it) }

    suspend fun unbind(args: Array<out String>): Result<Unit> {
        val cardId = args.firstOrNull() ?: return Result.failure(IllegalArgumentException("card id is missing"))
        return paymentsDelegate.unbindCard(cardId, args.getOrNull(1))
    }

    suspend fun verify(args: Array<out String>): Result<BoundCard> {
        val data = runCatching { Json.decodeFromString(JsVerificationData.serializer(), args[0]) }
            .getOrElse { return Result.failure(it) }
        return paymentsDelegate.fetchCard(data.cardId, data.serviceToken)
    }
}
