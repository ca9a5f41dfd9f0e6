/*
 * Picks the next screen of a social registration from the track and a flag, then posts it as a
 * BackStackRecord to the shared DomikViewModel, where the flow shows it. showNextScreen puts the
 * name screen first when a name is missing and otherwise defers to chooseNextScreen. nextScreen
 * and showNextStep only forward to those two. A finished registration is handed to DomikRouter
 * through resultEvent.
 */
package com.yandex.passport.internal.ui.domik.social

import android.text.TextUtils
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikViewModel
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordFragment
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginFragment
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialPasswordCreationFragment
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameFragment

class SocialRegRouter(
    @JvmField val commonViewModel: DomikViewModel,
    private val flagRepository: FlagResolverChain,
    val domikRouter: DomikRouter
) {
    fun chooseNextScreen(track: SocialRegistrationTrack): BackStackRecord {
        val registrationLoginCreationEnabled = flagRepository.resolve(PassportFlags.registrationLoginCreation)
        // Any one of the three conditions leads to the password or login screens. Only with the
        // flag off, userInfo non-empty and otpId null does the flow go to
        // SocialPasswordCreationFragment.
        if (registrationLoginCreationEnabled || track.userInfo.isEmpty() || track.otpId != null) {
            // A stage of complete_social goes straight to choosing a password; any other stage,
            // null included, goes to choosing a login.
            return if ("complete_social" == track.stage) {
                BackStackRecord(
                    SocialRegChoosePasswordFragment.FACTORY(track),
                    SocialRegChoosePasswordFragment.TAG,
                    true
                )
            } else {
                BackStackRecord(
                    SocialRegChooseLoginFragment.FACTORY(track),
                    SocialRegChooseLoginFragment.TAG,
                    true
                )
            }
        } else {
            return BackStackRecord(
                SocialPasswordCreationFragment.FACTORY(track),
                SocialPasswordCreationFragment.TAG,
                true
            )
        }
    }

    fun showNextScreen(regTrack: SocialRegistrationTrack, skipBackStack: Boolean) {
        // TextUtils.isEmpty is true for null and for an empty string, so a track with firstName
        // set but lastName null still gets the username screen.
        val backRecord =
            if (TextUtils.isEmpty(regTrack.firstName) || TextUtils.isEmpty(regTrack.lastName)) {
                BackStackRecord(
                    SocialUsernameFragment.FACTORY(regTrack),
                    SocialUsernameFragment.TAG,
                    true
                )
            } else {
                chooseNextScreen(regTrack)
            }
        if (skipBackStack) {
            backRecord.setParent(BackStackRecord.createPopBackRecord())
        }
        // Posting here is what shows the screen; chooseNextScreen and nextScreen only build a
        // record and post nothing.
        commonViewModel.toasts.value = backRecord
    }

    fun showNextStep(regTrack: SocialRegistrationTrack, skipBackStack: Boolean) = showNextScreen(regTrack, skipBackStack)

    /** The shared state of the flow, where the screens of the registration are posted. */
    val routerHolder: DomikViewModel
        get() = commonViewModel

    fun nextScreen(track: SocialRegistrationTrack): BackStackRecord = chooseNextScreen(track)

    /** Where a finished social registration goes: the sign-in flow ends with its result. */
    @JvmField
    val resultEvent = ResultEvent()

    inner class ResultEvent {
        // Delegates to DomikRouter.finishRegistration, which the inner class reaches through the
        // enclosing router.
        fun postResult(track: SocialRegistrationTrack, domikResult: DomikResult) = domikRouter.finishRegistration(track, domikResult)
    }

    /** Goes on with the registration once the phone of [regTrack] is confirmed. */
    fun startRegistration(regTrack: SocialRegistrationTrack, needToSuggestAutoLogin: Boolean) = showNextScreen(regTrack, false)
}
