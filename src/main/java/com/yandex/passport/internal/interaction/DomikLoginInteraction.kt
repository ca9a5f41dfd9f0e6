/*
 * Holds what a login run needs: a DomikLoginHelper, an ErrorMapper, a success callback taking an
 * AuthTrack and DomikArguments, and a failure callback taking an ErrorCode. No method is declared
 * here, and the private constructor values are exposed again as the public fields loginHelper and
 * onError.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikArguments

internal class DomikLoginInteraction(
    private val domikLoginHelper: DomikLoginHelper,
    @JvmField val errors: ErrorMapper,
    @JvmField val onSuccess: (AuthTrack, DomikArguments) -> Unit,
    private val onFailure: (ErrorCode) -> Unit
) : BaseInteraction() {
    /** [domikLoginHelper] and [onFailure] as the interaction's tasks read them. */
    @JvmField
    val loginHelper: DomikLoginHelper = domikLoginHelper

    @JvmField
    val onError: (ErrorCode) -> Unit = onFailure
}
