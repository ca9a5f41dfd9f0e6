/*
 * Attribution payload: callback and partner parameter maps, optional price, network and campaign.
 */
package auth.model

class AttributionData(
    val callbackParameters: Map<String, String>,
    val partnerParameters: Map<String, String>,
    val price: Price?,
    val network: String?,
    val campaign: String?
)
