/*
 * Returns the user agent value built from build credentials, the facade's whitelabel and the
 * device's manufacturer and model, and builds it again on every call.
 */
package app.providers

import android.os.Build
import c.b.d.r.config.UserAgent

class DeviceInfoProvider(private val dependencies: AppComponents) : () -> Any {
    override fun invoke(): Any {
        return with(dependencies) {
            UserAgent(
                buildCredentials.appAgentName,
                buildCredentials.versionName,
                buildCredentials.buildNumber,
                "0.4.0",
                buildCredentials.buildType,
                appFacade.whitelabelId,
                Build.MANUFACTURER,
                Build.MODEL
            ).value
        }
    }
}
