/*
 * Checks that SortAccountsMiddleware carries the fields of a loaded state into the state of its
 * AccountsSortedAction, beside the sorted accounts. The accounts builder runs on unconfined
 * dispatchers, so the sorting completes inside runBlocking without another thread. The loaded
 * state has no accounts, one child keyed by a phone number, selection disabled and progress shown.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.SelectedChild
import com.yandex.passport.internal.usecase.BouncerAccountsBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SortAccountsMiddlewareTest {

    /**
     * All three dispatchers are Unconfined, so work switched to any of them starts on the thread
     * of runBlocking.
     */
    private val dispatchers = object : CoroutineDispatchers {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun sortingKeepsWhatTheLoadFoundBesideTheAccounts() = runBlocking {
        val properties = LoginProperties.Builder().build()
        val child = SelectedChild.ChildAccount(
            Uid.from(Environment.PRODUCTION, 7L), "parent", true, false, "kid", "Kid", "Kid", null
        )
        val loaded = BouncerState(
            loginProperties = properties,
            selectedChildren = emptyList(),
            children = mapOf("+70000000000" to listOf(child)),
            masterAccount = null,
            isEnabled = false,
            showProgress = true,
        )

        // Dismiss is dropped, so the sort action gives the only output; single() fails the test on
        // any other count.
        val sorted = SortAccountsMiddleware(BouncerAccountsBuilder(dispatchers))
            .transform(flowOf(BouncerAction.Dismiss, BouncerAction.SortAccountsAction(loaded)))
            .toList()
            .single() as BouncerAction.AccountsSortedAction

        val state = sorted.state
        assertEquals(properties, state.loginProperties)
        // The fields are checked under their names in the sorted state: children arrives as
        // childInfoAccount, isEnabled false as isSortEnabled false, and showProgress true as
        // isLoading true.
        assertEquals(mapOf("+70000000000" to listOf(child)), state.childInfoAccount)
        assertTrue(state.accounts.isEmpty())
        assertFalse(state.isSortEnabled)
        assertTrue(state.isLoading)
    }
}
