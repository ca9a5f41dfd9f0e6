package payments.errors

/**
 * Failures of unbinding a card that arise before the payment backend is reached.
 */
sealed class UnbindErrors(message: String) : Exception(message) {
    object PaymentKitUnavailable : UnbindErrors("Payment kit is unavailable")
}
