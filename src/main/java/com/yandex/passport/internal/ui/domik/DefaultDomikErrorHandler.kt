/*
 * A fallback handler that claims every error code but supplies no message text.
 */
package com.yandex.passport.internal.ui.domik

import android.content.Context

internal class DefaultDomikErrorHandler : DomikErrors() {
    override fun handlesError(errorCode: String): Boolean = true
    override fun getErrorMessage(context: Context): String? = null
}
