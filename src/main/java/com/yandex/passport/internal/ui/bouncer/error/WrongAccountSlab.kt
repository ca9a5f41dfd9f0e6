package com.yandex.passport.internal.ui.bouncer.error

import c.e.a.d.a.h
import app.slab.e
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import l.t.a0
import l.t.q0

internal class WrongAccountSlab(
    private val ui: ErrorSlabUi,
    private val wishSource: BouncerWishSource,
) : e<BouncerUiState.Idle>() {
    override fun p(): h = ui

    override suspend fun q(value: BouncerUiState.Idle) {
        // This reuses the error slab's views, but the back button here sends Finish instead of the
        // Retry that ErrorSlab sends.
        ui.messageLayout.errorText.q0(R.string.passport_error_login_not_available)
        ui.messageLayout.backButton.apply {
            q0(R.string.passport_am_choose_another_account)
            a0 {
                wishSource.wish(BouncerAction2.Finish)
            }
        }
    }
}
