/*
 * Checks how ProcessEventMiddleware maps the bouncer's page events to actions. It is combined with
 * a single-element state flow and fed a mixed flow of actions, and the collected output is
 * compared with the expected list.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ProcessEventMiddlewareTest {

    @Test
    fun pageEventsBecomeActionsAndTheRestIsDropped() = runBlocking {
        val uid = Uid.from(Environment.PRODUCTION, 42L)
        val url = CommonUrl("https://example.test/next")
        val out = ProcessEventMiddleware().combine(
            flowOf(
                BouncerAction.Dismiss,
                BouncerAction.Event(BouncerEvent.Ready),
                BouncerAction.Event(BouncerEvent.FinishWithOpenUrl(url, "purpose")),
                BouncerAction.Event(BouncerEvent.DeletedAccountAuth(uid)),
                BouncerAction.Event(BouncerEvent.StorePhoneNumber("+70000000000")),
                BouncerAction.Event(BouncerEvent.Reset),
            ),
            flowOf(BouncerState()),
        ).toList()

        // Of six inputs, four come out, in order. Dismiss is not an event and Ready produces
        // nothing. FinishWithOpenUrl becomes an OpenUrl result with the same url and purpose,
        // DeletedAccountAuth becomes a delete of the same uid, and StorePhoneNumber and Reset
        // become their own actions.
        assertEquals(
            listOf(
                BouncerAction.ResultAction(BouncerResult.OpenUrl(url, "purpose")),
                BouncerAction.DeleteAccountAction(uid),
                BouncerAction.StorePhoneNumber("+70000000000"),
                BouncerAction.Reset,
            ),
            out
        )
    }
}
