@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.json.EvaluationException
import app.payment.flow2.BackendAuthorizationError
import app.payment.flow2.PaymentErrorKind
import app.payment.flow2.PaymentErrorResult
import app.payment.flow2.StatusResult3ds

// The helpers of CoroutineUtils for the payment backend's errors and card data.

/** The kind named by the status code of a 3-D Secure result; a code that names none is unknown. */
fun errorKindOf(result: StatusResult3ds): PaymentErrorKind =
  PaymentErrorKind.values().firstOrNull { it.name == result.code } ?: PaymentErrorKind.unknown

/** True for the errors that the payment flow made itself, which pass on as they are. */
fun isPaymentError(error: EvaluationException): Boolean = error is PaymentErrorResult

/** True for the authorization errors that the token exchange expects and passes on. */
fun isExpected(error: EvaluationException): Boolean = error is BackendAuthorizationError

/** A card number as analytics may see it: first six and last four digits, the rest masked. */
fun cardNumberForAnalytics(cardNumber: String): String =
  if (cardNumber.length <= 10) "*".repeat(cardNumber.length)
  else cardNumber.take(6) + "*".repeat(cardNumber.length - 10) + cardNumber.takeLast(4)
