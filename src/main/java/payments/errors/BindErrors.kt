package payments.errors

/**
 * Failures of binding a new card or verifying a bound one.
 */
sealed class BindErrors(message: String) : Exception(message) {
    /** The card binding screen ended without a bound card (closed, or the bank refused it). */
    object NotBound : BindErrors("The card was not bound")

    /** The card screen ended without a verified card (closed, or the payment backend refused it). */
    object NotVerified : BindErrors("The card was not verified")
}
