package com.yandex.passport.internal.ui.router

import android.content.Intent
import com.eldador.RidaApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment

/**
 * The intent the app's own sign-in job hands to its activity starter: the account delegate's
 * login runs until it waits for the result, and the intent it queued is taken from the starter.
 */
internal fun appLoginIntent(): Intent {
    val components = (RuntimeEnvironment.getApplication() as RidaApplication).getComponent()
    val scope = CoroutineScope(Dispatchers.Unconfined)
    try {
        scope.launch { components.accountDelegate.value.login() }
        val queued = components.activityResultController.intents.tryReceive().getOrNull()
        assertNotNull("the app's login queued no intent", queued)
        return queued!!.intent
    } finally {
        scope.cancel()
    }
}
