/*
 * Collects auth command events from the sloth flow and maps each one to a web card result that
 * finishes the activity; only relogin and Instance are handled.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import app.bradenix.network.finishWithResult
import app.bradenix.network.toActivityResult
import app.bradenix.network.toUidFromAccount
import com.yandex.passport.sloth.SlothAuthEvent
import com.yandex.passport.sloth.SlothAuthEvent.Instance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun handleCommandRequests(
    commandRequests: Flow<SlothAuthEvent>,
    activity: WebCardSlothActivity
) {
    // collect suspends for as long as the flow emits; an unsupported event throws out of it, which
    // ends the collection with that exception.
    commandRequests.collect { commandRequest ->
        when (commandRequest) {
            is SlothAuthEvent.Relogin ->
                activity.finishWithResult(
                    WebCardResult
                        .Relogin(commandRequest.uid.toUidFromAccount())
                        .toActivityResult()
                )

            // Instance is the object imported from SlothAuthEvent and ends the card as Cancelled;
            // unlike the relogin branch, it carries no account uid.
            Instance ->
                activity.finishWithResult(
                    WebCardResult
                        .Cancelled
                        .toActivityResult()
                )

            is SlothAuthEvent.SamlSsoAuth,
            is SlothAuthEvent.DeleteAccountAuth,
            is SlothAuthEvent.SocialAuth,
            is SlothAuthEvent.StorePhoneNumber ->
                throw UnsupportedOperationException("$commandRequest is not supported at web card sloth")
        }
    }
}
