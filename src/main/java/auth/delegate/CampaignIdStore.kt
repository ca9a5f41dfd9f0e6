/*
 * Reads the stored campaign id record, possibly null, and accepts a token string.
 */
package auth.delegate

import auth.model.CampaignIdData

interface CampaignIdStore {

    fun getCampaignId(): CampaignIdData?

    fun setToken(token: String)
}
