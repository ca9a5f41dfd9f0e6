/*
 * Each getAppFacade call builds a new CredentialsConfig with the same BuildCredentials.
 */
package app.passport.credentials

import android.content.Context
import app.config.BuildCredentials
import app.facade.AppFacade
import app.facade.AppFacadeHolder

class CredentialsConfigProvider(context: Context, private val buildCredentials: BuildCredentials) : AppFacadeHolder {
    override fun getAppFacade(): AppFacade {
        return CredentialsConfig(buildCredentials)
    }
}
