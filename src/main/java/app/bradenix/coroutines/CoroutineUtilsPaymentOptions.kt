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
import app.payment.webview.CardListMapper
import app.sdk.reflect.ResultCallback
import app.ui.click.OptionItem
import payment.model.PaymentError
import payment.model.PaymentOption
import payment.model.PaymentSource

/** The card typed into the card sheet as an account named [identifier] (see [toPaymentAccount]). */
fun createPaymentMethod(identifier: String, card: CardInfo): PaymentAccount = toPaymentAccount(identifier, card)

/**
 * Completes the option items with the bank apps the SDK knows, as [CardListMapper] does: an SBP
 * token's item gets the icon of the first bank app whose scheme holds the token's member id (and
 * that app's name when the token has none, under a Russian locale). The items keep their order
 * and count, so their positions still match the options they were built from.
 */
fun requestOptions(
    paymentApi: PaymentApi,
    items: List<OptionItem.SelectData>,
    callback: ResultCallback<List<OptionItem.SelectData>, PaymentError>,
) {
    // CardListMapper is a raw ResultCallback of the bank apps.
    @Suppress("UNCHECKED_CAST")
    paymentApi.loadIconOptions(CardListMapper(items, callback) as ResultCallback<List<PaymentOption.UriPaymentOption>, PaymentError>)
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
