/*
 * Reuses the error slab UI for an idle state to say login is not available. The back button is
 * relabeled to choosing another account and sends a Finish wish instead of Retry.
 */
package com.yandex.passport.internal.ui.bouncer.error

import app.dsl.layout.setTextRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.slab.BindableSlab
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import app.dsl.layout.onClick

internal class WrongAccountSlab(
    private val ui: ErrorSlabUi,
    private val wishSource: BouncerWishSource,
) : BindableSlab<ConstraintLayout, ErrorSlabUi, BouncerUiState.Idle>() {
    override fun factory() = ui

    /**
     * The bound value is never read, and the details panel is left unfilled here.
     */
    override suspend fun performBind(value: BouncerUiState.Idle) {
        ui.messageLayout.errorText.setTextRes(R.string.passport_error_login_not_available)
        ui.messageLayout.backButton.apply {
            setTextRes(R.string.passport_am_choose_another_account)
            onClick {
                wishSource.wish(BouncerAction2.Finish)
            }
        }
    }
}
