package app.providers

import android.content.Context
import auth.delegate.CampaignIdStore
import auth.model.CampaignIdData

/**
 * Keeps the ad campaign id in the app's preferences, with the time it was last set; the JS bridge
 * reads it back for the web app.
 */
class CampaignIdPrefs(context: Context) : CampaignIdStore {

    private val prefs = context.getSharedPreferences("campaign_id", Context.MODE_PRIVATE)

    override fun getCampaignId(): CampaignIdData? {
        val id = prefs.getString(KEY_ID, null) ?: return null
        return CampaignIdData(id, prefs.getLong(KEY_TIMESTAMP, 0L))
    }

    override fun setToken(token: String) {
        prefs.edit().putString(KEY_ID, token).putLong(KEY_TIMESTAMP, System.currentTimeMillis()).apply()
    }

    private companion object {
        const val KEY_ID = "ad_campaign_id"
        const val KEY_TIMESTAMP = "last_update_timestamp"
    }
}
