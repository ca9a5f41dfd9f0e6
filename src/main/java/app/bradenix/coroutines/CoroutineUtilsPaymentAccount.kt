@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.payment.flow2.CardInfo
import app.payment.flow2.PaymentAccount
import app.payment.flow2.PaymentMethodType

/**
 * The card typed into a form as a card account named [identifier]: its number shows only the last
 * four digits, and it has no payment system, aliases or token yet.
 */
fun toPaymentAccount(identifier: String, card: CardInfo): PaymentAccount =
    PaymentAccount(
        identifier,
        emptyList(),
        "****" + card.cardNumber.takeLast(4),
        "",
        true,
        card.bank,
        null,
        null,
        null,
        PaymentMethodType.Card,
        null,
        null,
        null,
    )
