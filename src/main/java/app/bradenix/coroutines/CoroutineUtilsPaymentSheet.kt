@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.analytics.Event
import app.payment.PaymentApi
import app.sdk.reflect.ResultCallback
import app.ui.click.OptionItem
import payment.model.PaymentError
import payment.model.PaymentSource

// The helpers of CoroutineUtils under the names the payment sheet calls them by.

/** The event of a method chosen on the payment sheet; the same event as [trackSelection]. */
fun methodSelectedEvent(method: PaymentSource, byUser: Boolean): Event = trackSelection(method, byUser)

/**
 * Completes the sheet's option items with the SDK's bank apps, as [requestOptions] does; the
 * callback takes the list as the sheet's MethodsRefreshCallback declares it.
 */
fun refreshOptions(
    paymentApi: PaymentApi,
    items: List<OptionItem.SelectData>,
    callback: ResultCallback<List<@JvmWildcard OptionItem.SelectData>, PaymentError>,
) = requestOptions(paymentApi, items, object : ResultCallback<List<OptionItem.SelectData>, PaymentError> {
    override fun onSuccess(value: List<OptionItem.SelectData>) = callback.onSuccess(value)

    override fun onError(error: PaymentError) = callback.onError(error)
})
