@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import android.view.View
import app.payment.webview.PaymentFormListener

// The helpers of CoroutineUtils that the payment screens call on their host and views.

/** Shows the host's pay button with [title] as its only text. */
fun PaymentFormListener.showButton(title: String) = setCardDetails(title, null, null)

/** Sets up the host's pay button for a screen whose button reads [buttonText]. */
fun PaymentFormListener.initCallbacks(buttonText: String) = showButton(buttonText)

/** Focuses [view] and opens the soft keyboard for it. */
fun showSoftKeyboard(view: View) = showKeyboard(view)
