/*
 * Card record pairing a card id with an optional rrn value.
 */
package auth.model

class BoundCard(
    val cardId: String,
    val rrn: String?
)
