@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.payment.flow2.PaymentSourceType
import app.payment.flow2.SbpTokensMode

// The helpers of CoroutineUtils for the card-payment screens.

/** The analytics scenario of a card form: binding only, or paying with a new card. */
fun toSourceType(mode: BindingMode): PaymentSourceType = when (mode) {
  BindingMode.BindOnly -> PaymentSourceType.CARD_BIND
  BindingMode.PayAndBind -> PaymentSourceType.NEW_CARD_PAY
}

fun toScenario(mode: BindingMode): PaymentSourceType = toSourceType(mode)

fun shouldShowSbpTokens(mode: SbpTokensMode): Boolean = mode == SbpTokensMode.enabled

/** The digits of a card number as typed, without the spaces and dashes that group them. */
fun normalizeCardNumber(cardNumber: String): String = cardNumber.filter { it.isDigit() }
