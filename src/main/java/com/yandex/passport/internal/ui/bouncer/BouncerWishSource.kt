/*
 * Feeds bouncer actions to the store as a shared flow of wishes, read through getWishes. wish and
 * dispatch push an action at once if they can, and otherwise from a coroutine on scope.
 * provideChallengeResult waits for a web controller's result and emits it as a ChallengeResult.
 */
package com.yandex.passport.internal.ui.bouncer

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.logging.LogLevel2
import app.logging.Log2
import app.mvi.store.WishSource
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.common.web.WebController
import com.yandex.passport.internal.ui.common.web.scope
import app.bradenix.network.createCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class BouncerWishSource(activity: ComponentActivity) : WishSource<BouncerAction2> {

    /**
     * With no replay or buffer, wishes sent while nothing collects are lost, and tryEmit fails
     * whenever a collector hasn't taken the value yet.
     */
    private val wishChannel = MutableSharedFlow<BouncerAction2>()

    /**
     * Every suspending emit and await in this class runs in this scope.
     */
    internal val scope: CoroutineScope = activity.lifecycleScope.createCoroutineScope()

    override fun getWishes(): Flow<BouncerAction2> = wishChannel.asSharedFlow()

    fun wish(wish: BouncerAction2) {
        if (Log2.isEnabled()) {
            Log2.log(LogLevel2.DEBUG, null, "new wish $wish")
        }
        // Falls back to a suspending emit when the wish can't be delivered right away
        if (!wishChannel.tryEmit(wish)) {
            scope.launch { wishChannel.emit(wish) }
        }
    }

    /** [wish] under the name Java callers use. */
    fun dispatch(action: BouncerAction2) = wish(action)

    fun provideChallengeResult(
        user: Uid,
        coroutine: WebController<Boolean>,
    ) {
        scope.launch {
            // Suspends until the controller's result arrives, and anything other than true,
            // including null, is sent as false.
            wishChannel.emit(BouncerAction2.ChallengeResult(user, coroutine.scope.await() == true))
        }
    }
}
