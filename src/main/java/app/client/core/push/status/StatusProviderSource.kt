package app.client.core.push.status

import android.content.Context
import app.state.ProviderSource
import auth.delegate.SessionProvider
import app.push.firebase.FirebasePushComponent
import app.push.firebase.internal.FirebasePushDelegate

/**
 * ProviderSource that falls back to the empty source when Play Services are unavailable
 *
 * @param context: Context - the Android context
 */
class StatusProviderSource(
    private val context: Context,
) : ProviderSource {

    override val provider: SessionProvider get() {
        return FirebasePushComponent(context).provider.let {
            // Throws ClassCastException if the provider is not a FirebasePushDelegate. A new
            // FirebasePushComponent is built on every call.
            if (!(it as FirebasePushDelegate).isPlayServicesAvailable) {
                ProviderSource.StateSourceDefaults.EMPTY_SOURCE
            } else {
                it
            }
        }
    }

}
