package app.js.bridge

import app.metrica.launch.JsEventReporter
import auth.delegate.PaymentGateway
import auth.model.BoundCard
import com.yandex.go.platform.js_api.JsVerificationData
import com.yandex.go.platform.js_api.models.JsBindingResponse
import kotlinx.serialization.json.Json

/**
 * Payments part of the JS API. bind and unbind take the card id as args[0] and an optional rrn as
 * args[1]; verify takes JsVerificationData as JSON in args[0]. Missing or malformed args end in a
 * failure, not a throw.
 */
class PaymentsModule(
    private val paymentsDelegate: PaymentGateway,
    private val analytics: JsEventReporter,
) {
    internal suspend fun bind(args: Array<out String>): Result<JsBindingResponse> {
        val cardId = args.firstOrNull() ?: return Result.failure(IllegalArgumentException("card id is missing"))
        return paymentsDelegate.bindCard(cardId, args.getOrNull(1)).map { JsBindingResponse(cardId) }
    }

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
