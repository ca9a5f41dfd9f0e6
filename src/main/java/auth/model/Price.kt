/*
 * Money amount and currency; both nullable, so either may be unknown.
 */
package auth.model

class Price(
    val amount: Double?,
    val currency: String?
)
