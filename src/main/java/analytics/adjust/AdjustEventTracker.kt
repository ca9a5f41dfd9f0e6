/*
 * Turns an event token and optional AttributionData into an Adjust event and sends it through the
 * Adjust SDK. Non-null callback and partner parameter pairs, order and callback ids, and revenue
 * are copied over. Nothing is sent when the token is empty or no data is given.
 */
package analytics.adjust

import auth.delegate.AuthCallback
import auth.model.AttributionData
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustEventTracker : AuthCallback {

    override fun onCallback(eventToken: String, eventInfo: AttributionData?) {
        // An empty token or no event info ends the call here, so no event is sent.
        if (eventToken.isEmpty() || eventInfo == null) return

        val event = AdjustEvent(eventToken)

        // Entries whose key or value is null are skipped instead of failing; callback and partner
        // parameters are filtered the same way.
        eventInfo.callbackParameters.forEach {
            if (it.key != null && it.value != null) {
                event.addCallbackParameter(it.key, it.value)
            }
        }

        eventInfo.partnerParameters.forEach {
            if (it.key != null && it.value != null) {
                event.addPartnerParameter(it.key, it.value)
            }
        }

        // The network value becomes the order id and the campaign becomes the callback id; either
        // is left unset when null.
        eventInfo.network?.let { event.setOrderId(it) }
        eventInfo.campaign?.let { event.setCallbackId(it) }

        eventInfo.price?.let { price ->
            val currency = price.currency
            val value = price.amount

            // Revenue is set only when both amount and currency are present; a price missing
            // either one adds no revenue.
            if (value != null && currency != null) {
                event.setRevenue(value, currency)
            }
        }

        // The event is sent only after every field has been set.
        Adjust.trackEvent(event)
    }
}
