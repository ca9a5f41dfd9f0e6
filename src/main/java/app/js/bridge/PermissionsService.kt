package app.js.bridge

import app.platform.prefs.PermissionsHandler
import auth.delegate.AccountDelegate
import auth.delegate.ErrorReporter

/**
 * Permissions part of the JS API.
 */
class PermissionsService(
    val permissionsHandler: PermissionsHandler,
    val accountDelegate: AccountDelegate,
    val metrica: ErrorReporter,
)
