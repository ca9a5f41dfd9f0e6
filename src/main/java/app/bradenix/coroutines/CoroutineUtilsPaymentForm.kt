@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.payment.webview.PaymentFormListener

// The helpers of CoroutineUtils that set the pay button's texts on a payment form. They take the
// form of a default-argument bridge: mask bit 2 leaves the second text out, bit 4 the third.

fun setButtonTitle(listener: PaymentFormListener, title: String, second: String?, third: String?, mask: Int, marker: Any?) =
  listener.setCardDetails(title, if (mask and 2 != 0) null else second, if (mask and 4 != 0) null else third)

fun `setButtonTitle$default`(listener: PaymentFormListener, title: String, second: String?, third: String?, mask: Int, marker: Any?) =
  setButtonTitle(listener, title, second, third, mask, marker)

fun setPaymentButtonText(listener: PaymentFormListener, title: String, second: String?, third: String?, mask: Int, marker: Any?) =
  setButtonTitle(listener, title, second, third, mask, marker)

fun updatePayButton(listener: PaymentFormListener, title: String, second: String?, third: String?, mask: Int, marker: Any?) =
  setButtonTitle(listener, title, second, third, mask, marker)

fun `showFailure$default`(listener: PaymentFormListener, title: String, second: String?, third: String?, mask: Int, marker: Any?) =
  setButtonTitle(listener, title, second, third, mask, marker)
