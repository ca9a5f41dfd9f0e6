@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import payment.model.PaymentError

/**
 * The text resource a payment error is shown with: the SDK has one error text for every kind, so
 * this is the screen's own error title.
 */
fun errorText(error: PaymentError, fallbackRes: Int): Int = fallbackRes
