package com.yandex.passport.internal.ui.bouncer

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.uikit.core.logging.LogLevel
import com.uikit.core.logging.Logger
import app.mvi.store.WishSource
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.common.web.WebController
import common.coroutines.createCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class BouncerWishSource(activity: ComponentActivity) : WishSource<BouncerAction> {

    /**
     * With no replay and no buffer, a wish sent while nothing collects is dropped.
     */
    private val wishChannel = MutableSharedFlow<BouncerAction>()

    private val scope: CoroutineScope = createCoroutineScope(activity.lifecycleScope)

    override fun getWishes(): Flow<BouncerAction> = wishChannel.asSharedFlow()

    fun wish(wish: BouncerAction) {
        if (Logger.isEnabled()) {
            Logger.log(LogLevel.DEBUG, null, "new wish $wish")
        }
        // Falls back to a suspending emit when the wish can't be delivered right away
        if (!wishChannel.tryEmit(wish)) {
            scope.launch { wishChannel.emit(wish) }
        }
    }

    fun wireChallengeResult(
        user: Uid,
        coroutine: WebController<Boolean>,
    ) {
        // Suspends until the web challenge finishes, then emits its result for this user.
        scope.launch {
            wishChannel.emit(BouncerAction.ChallengeResult(user, coroutine.scope.await()))
        }
    }
}
