/*
 * Maps a queued intent's intent_type extra to a registration action and runs it against the push
 * subscription manager, blocking the work thread until the action completes.
 */
package com.yandex.passport.internal.push

import android.content.Intent
import androidx.core.app.JobIntentService
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.di.DependencyContainer
import kotlinx.coroutines.runBlocking

/**
 * Runs the push registration work that a [PushAction] enqueued as an intent: the intent_type
 * names the [PassportPushRegistrationUseCase.RegistrationAction], done on the push manager.
 */
class PassportPushRegistrationService : JobIntentService() {

    @Suppress("DEPRECATION")
    override fun onHandleWork(intent: Intent) {
        // token_changed and refresh both resubscribe. remove needs a master_account extra; without
        // it, remove yields null just as an unknown type does.
        val action = when (intent.getStringExtra("intent_type")) {
            "token_changed" -> PassportPushRegistrationUseCase.RegistrationAction.ResubscribeAction
            "refresh" -> PassportPushRegistrationUseCase.RegistrationAction.ResubscribeAction
            "remove" -> intent.getParcelableExtra<PassportAccount>("master_account")
                ?.let { PassportPushRegistrationUseCase.RegistrationAction.MasterAccountAction(it) }
            else -> null
        }
        if (action == null) {
            if (Log2.isEnabled()) Log2.log(LogLevel2.ERROR, null, "Unknown push registration intent: $intent")
            return
        }
        val pushManager = DependencyContainer.getPassportProcessGlobalComponent().getPushSubscriptionManager()
        // runBlocking keeps onHandleWork from returning before the suspending action ends, because
        // the job counts as done once onHandleWork returns.
        runBlocking { action.execute(pushManager) }
    }
}
