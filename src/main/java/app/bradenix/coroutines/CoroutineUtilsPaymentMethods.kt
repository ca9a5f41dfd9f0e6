@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.payment.flow2.PaymentMethodsResponse

// The helpers of CoroutineUtils that read a payment-methods reply.

/** Whether the reply lists [method] among its enabled payment methods. */
fun supportsMethod(response: PaymentMethodsResponse, method: String): Boolean =
  response.enabledPaymentMethods.any { it.paymentMethod == method }

fun isMethodEnabled(response: PaymentMethodsResponse, method: String): Boolean =
  supportsMethod(response, method)
