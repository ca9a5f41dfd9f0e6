/*
 * Holds a coroutine scope, account delegate, server config and error reporter passed in together
 * by the caller.
 */
package app.platform.wiring

import auth.delegate.AccountDelegate
import auth.delegate.ErrorReporter
import c.b.d.r.config.ServerConfig
import kotlinx.coroutines.CoroutineScope

class CoreDependencies(
    val scope: CoroutineScope,
    val accountDelegate: AccountDelegate,
    val appCredentials: ServerConfig,
    val metrica: ErrorReporter,
)
