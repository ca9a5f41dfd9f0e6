/*
 * Maps each child-selected action to a properties update aimed at the chosen child; other actions
 * are filtered out.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowOperator
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal class SelectChildMiddleware : FlowOperator<BouncerAction> {
    override fun transform(actions: Flow<BouncerAction>): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.ChildSelected>().map {
            BouncerAction.UpdateProperties(
                it.loginProperties.copy(
                    uid = it.child.uid,
                    preferredAuthLogin = it.child.displayLogin,
                ),
            )
        }
}
