/*
 * Implements AppFacade with fixed values and with values copied once from BuildCredentials at
 * construction. resolveUrl returns its input unchanged and attachToLayout adds nothing to the
 * layout.
 */
package app.passport.credentials

import android.widget.FrameLayout
import app.config.BuildCredentials
import app.facade.AppFacade
import com.yandex.passport.api.Passport
import com.yandex.passport.api.PassportEnvironment

internal class CredentialsConfig(buildCredentials: BuildCredentials) : AppFacade {
    override val locale: String = buildCredentials.sdkVersion
    override val appAgentName: String = buildCredentials.appAgentName
    override val whitelabelId: String = buildCredentials.deviceId
    override val isTestEnvironment: Boolean = true
    override val passportApi: PassportEnvironment = Passport.PASSPORT_ENVIRONMENT_PRODUCTION
    /**
     * A getter that returns false on every read, so the value never changes.
     */
    override val isDeveloperMode: Boolean
        get() = false

    override val baseUrl: String = buildCredentials.proxyHost

    override fun resolveUrl(proxyUrl: String): String = proxyUrl

    override fun attachToLayout(viewGroup: FrameLayout) = Unit
}
