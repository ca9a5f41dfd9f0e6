@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

import app.analytics.Event
import app.json.JsonObject2
import app.payment.PaymentApi
import app.payment.flow2.AnalyticsEvents
import app.payment.flow2.CardInfo
import app.payment.flow2.PaymentAccount
import app.payment.mapping.getMethodName
import app.sdk.reflect.ResultCallback
import app.ui.click.OptionItem
import payment.model.PaymentError
import payment.model.PaymentOption
import payment.model.PaymentSource

/** The card typed into the card sheet as an account named [identifier] (see [toPaymentAccount]). */
fun createPaymentMethod(identifier: String, card: CardInfo): PaymentAccount = toPaymentAccount(identifier, card)

/**
 * Completes the option items with the bank apps the SDK knows: an SBP token whose bank scheme has
 * an app gets that app's name and icon. The items keep their order and count, so their positions
 * still match the options they were built from; an item that has no app is passed on unchanged.
 */
fun requestOptions(
    paymentApi: PaymentApi,
    items: List<OptionItem.SelectData>,
    callback: ResultCallback<List<OptionItem.SelectData>, PaymentError>,
) {
    paymentApi.loadIconOptions(object : ResultCallback<List<PaymentOption.UriPaymentOption>, PaymentError> {
        override fun onSuccess(value: List<PaymentOption.UriPaymentOption>) {
            callback.onSuccess(items.map { item ->
                val method = (item as? OptionItem.MethodData)?.method as? PaymentSource.SbpToken
                val app = method?.let { token -> value.firstOrNull { it.scheme == token.scheme } }
                if (app == null) {
                    item
                } else {
                    item as OptionItem.MethodData
                    OptionItem.MethodData(item.method, item.isDisabled, item.isEditing, app.name, app.iconUri)
                }
            })
        }

        override fun onError(error: PaymentError) {
            callback.onError(error)
        }
    })
}

/**
 * The event of a payment option chosen on the options screen: [byUser] is false when the only
 * option was taken without a choice.
 */
fun trackSelection(method: PaymentSource, byUser: Boolean): Event {
    val params = JsonObject2(null, 1)
    params.putString("value", getMethodName(method))
    params.putBoolean("by_user", byUser)
    return AnalyticsEvents.builder.buildEvent("payment_option_selected", params)
}
