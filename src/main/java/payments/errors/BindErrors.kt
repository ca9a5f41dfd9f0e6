package payments.errors

/**
 * Failures of binding a new card.
 */
sealed class BindErrors(message: String) : Exception(message) {
    /** The card binding screen ended without a bound card (closed, or the bank refused it). */
    object NotBound : BindErrors("The card was not bound")
}
