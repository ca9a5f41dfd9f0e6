package auth.delegate

import auth.model.BoundCard

/**
 * Every operation takes a nullable rrn and reports its outcome through Result.
 */
interface PaymentGateway {

    // Bind a payment card to the user's account, answering the bound card's id
    suspend fun bindCard(cardId: String, rrn: String?): Result<String>

    // Unbind a payment card from the user's account
    suspend fun unbindCard(cardId: String, rrn: String?): Result<Unit>

    // Fetch information about a bound card
    suspend fun fetchCard(cardId: String, rrn: String?): Result<BoundCard>
}
