package com.yandex.passport.internal.ui.domik

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.network.response.SmsResult
import com.yandex.passport.internal.ui.EventError
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.lite.LiteMessageSentFragment
import java.util.concurrent.Callable

/**
 * Moves a sign-in on from one step to the next: password, SMS code, magic link, the identifier
 * screen with an error. It posts each screen to [viewModel], whose host shows it.
 */
class AuthRouter(@JvmField val viewModel: DomikViewModel) {

    /** The shared state of the flow, and its screen stack, under the names the view models use. */
    @JvmField
    val commonViewModel: DomikViewModel = viewModel

    @JvmField
    val host = Host(viewModel.showFragmentEvent)

    class Host(@JvmField val stack: MutableLiveData<BackStackRecord>)

    private fun show(factory: Callable<*>, tag: String, isRoot: Boolean) {
        @Suppress("UNCHECKED_CAST")
        viewModel.showFragmentEvent.postValue(BackStackRecord(factory as Callable<Fragment>, tag, isRoot))
    }

    /** The record of the password screen of [authTrack], the one the later steps go back to. */
    fun createRecord(authTrack: AuthTrack): BackStackRecord {
        @Suppress("UNCHECKED_CAST")
        return BackStackRecord(PasswordFragmentCallable(authTrack, false) as Callable<Fragment>, PASSWORD_TAG, false)
    }

    fun buildExtra(authTrack: AuthTrack): BackStackRecord = createRecord(authTrack)

    fun showPassword(authTrack: AuthTrack, isRoot: Boolean) = show(PasswordFragmentCallable(authTrack, false), PASSWORD_TAG, isRoot)

    fun showSmsSent(authTrack: AuthTrack, result: SmsResult, isRoot: Boolean) =
        show(AuthBySmsFragmentCallable(authTrack, result), SMS_AUTH_TAG, isRoot)

    fun showSmsCode(authTrack: AuthTrack, result: SmsResult, isRoot: Boolean) = showSmsSent(authTrack, result, isRoot)

    /** The screen telling that the magic link was sent to the mail of [track]. */
    fun showMagicLinkSent(track: BaseTrack, isRoot: Boolean) =
        show(Callable { BaseDomikFragment.baseNewInstance(track, Callable { LiteMessageSentFragment() }) }, MAGIC_LINK_TAG, isRoot)

    fun showMagicLink(track: BaseTrack, isRoot: Boolean) = showMagicLinkSent(track, isRoot)

    fun onMagicLinkSent(track: BaseTrack, isRoot: Boolean) = showMagicLinkSent(track, isRoot)

    /** Back on the identifier screen of [authTrack], which shows [error]. */
    fun showError(authTrack: AuthTrack, error: EventError) =
        show(IdentifierFragmentWithClientCallable(authTrack, error), IDENTIFIER_TAG, true)

    private companion object {
        const val PASSWORD_TAG = "com.yandex.passport.internal.ui.domik.password.PasswordFragment"
        const val SMS_AUTH_TAG = "com.yandex.passport.internal.ui.domik.smsauth.SmsAuthFragment"
        const val MAGIC_LINK_TAG = "com.yandex.passport.internal.ui.domik.lite.LiteMessageSentFragment"
        const val IDENTIFIER_TAG = "com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment"
    }
}
