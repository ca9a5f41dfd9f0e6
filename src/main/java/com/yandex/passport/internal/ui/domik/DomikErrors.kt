package com.yandex.passport.internal.ui.domik

import android.content.Context
import com.yandex.passport.internal.ui.ErrorMapper

/**
 * The [ErrorMapper] of the sign-in screens. A subclass may claim error codes with [handlesError]
 * and give their text with [getErrorMessage]; this one claims none.
 */
open class DomikErrors : ErrorMapper() {

    open fun handlesError(errorCode: String): Boolean = false

    open fun getErrorMessage(context: Context): String? = null
}
