/*
 * Holds an ad campaign id and its last update timestamp; equality compares both.
 */
package auth.model

data class CampaignIdData(
    val adCampaignId: String,
    val lastUpdateTimestamp: Long
)
