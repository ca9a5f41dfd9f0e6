/*
 * Models the push-registration requests as a sealed hierarchy in which each subclass both builds
 * an Intent for PassportPushRegistrationService, tagged by an "intent_type" extra, and names the
 * matching RegistrationAction for PassportPushRegistrationUseCase. Callers use toIntent to start
 * the service and toRegistrationAction to drive the use case, so both views of one request stay
 * defined together. Token change and refresh both resolve to ResubscribeAction and differ only in
 * their intent tag.
 */
package com.yandex.passport.internal.push

import android.content.Context
import android.content.Intent
import com.yandex.passport.internal.account.PassportAccount

internal sealed class PushAction(val context: Context) {
    abstract fun createIntent(): Intent
    abstract fun getResult(): PassportPushRegistrationUseCase.RegistrationAction

    fun toIntent(): Intent = createIntent()

    fun toRegistrationAction(): PassportPushRegistrationUseCase.RegistrationAction = getResult()

    class TokenChangedAction(context: Context) : PushAction(context) {
        override fun createIntent(): Intent {
            val bundle = toBundle("intent_type" to "token_changed")
            return createServiceIntent(context, PassportPushRegistrationService::class.java, bundle)
        }

        /**
         * A token change is reported as ResubscribeAction, so accounts are subscribed with the new token.
         */
        override fun getResult() = PassportPushRegistrationUseCase.RegistrationAction.ResubscribeAction
    }

    class RefreshAction(context: Context) : PushAction(context) {
        override fun createIntent(): Intent {
            val bundle = toBundle("intent_type" to "refresh")
            return createServiceIntent(context, PassportPushRegistrationService::class.java, bundle)
        }

        override fun getResult() = PassportPushRegistrationUseCase.RegistrationAction.ResubscribeAction
    }

    /**
     * The same masterAccount goes into the Intent bundle and into MasterAccountAction, so the
     * service path and the use-case path refer to one account.
     */
    class RemoveAccountAction(context: Context, private val masterAccount: PassportAccount) : PushAction(context) {
        override fun createIntent(): Intent {
            val bundle = toBundle(
                "intent_type" to "remove",
                "master_account" to masterAccount
            )
            return createServiceIntent(context, PassportPushRegistrationService::class.java, bundle)
        }

        override fun getResult() = PassportPushRegistrationUseCase.RegistrationAction.MasterAccountAction(masterAccount)
    }
}
