package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.ui.ErrorCode
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.DomikArguments

/**
 * Outcomes go to two callbacks: onSuccess gets the track and arguments, onFailure gets an
 * ErrorCode.
 */
class DomikLoginInteraction(
    private val domikLoginHelper: DomikLoginHelper,
    private val errors: ErrorMapper,
    private val onSuccess: (AuthTrack, DomikArguments) -> Unit,
    private val onFailure: (ErrorCode) -> Unit
) : BaseInteraction()
