/*
 * Decides which step of the lite registration comes next. For each of phone, name and password it
 * works out whether that step is asked for. It then posts a back stack record for the first asked
 * step whose value the track still lacks, checking in that order. Once none is left, it starts the
 * registration interaction. A confirmed phone runs the same routing again, and a finished
 * registration is passed to the router.
 */
package com.yandex.passport.internal.ui.domik.litereg

import java.util.concurrent.Callable
import androidx.fragment.app.Fragment
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.interaction.LoginInteraction
import com.yandex.passport.internal.network.response.FieldError
import com.yandex.passport.internal.ui.base.BackStackRecord
import com.yandex.passport.internal.ui.domik.DomikArguments
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikViewModel
import com.yandex.passport.internal.ui.domik.litereg.choosepassword.ChoosePasswordFragment
import com.yandex.passport.internal.ui.domik.litereg.phone.LiteRegPhoneFragment
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegUsernameFragment

internal class LiteRegFlow(
    val commonViewModel: DomikViewModel,
    private val domikRouter: DomikRouter,
    private val flagRepository: FlagResolverChain
) {

    fun routeTrack(track: DomikRegistrationParams, registerLiteInteraction: LoginInteraction) {
        // The track must carry lite info; a track without it throws here before any screen is
        // chosen.
        val liteInfo = track.liteInfo!!
        // A step is asked for when its field is required, or optional and enabled by its flag.
        val stubQueryPhone = liteInfo.phoneRequirement == FieldError.REQUIRED || (liteInfo.phoneRequirement == FieldError.OPTIONAL && flagRepository.resolve(PassportFlags.liteRegQueryPhone))
        val queryName =  liteInfo.nameRequirement == FieldError.REQUIRED || (liteInfo.nameRequirement == FieldError.OPTIONAL && flagRepository.resolve(PassportFlags.liteRegQueryName))
        val queryPassword =  liteInfo.passwordRequirement == FieldError.REQUIRED || (liteInfo.passwordRequirement == FieldError.OPTIONAL && flagRepository.resolve(PassportFlags.liteRegQueryPassword))

        // Only the first matching branch runs, so each call opens at most one screen. For example,
        // phone OPTIONAL with its flag off and name REQUIRED with no first name skips the phone
        // screen and opens the name screen.
        when {
            stubQueryPhone && track.phone == null -> {
                commonViewModel.toasts.postValue(
                    BackStackRecord(
                        LiteRegPhoneNumberFactory(track) as Callable<Fragment>,
                        LiteRegPhoneFragment.TAG,
                        true
                    )
                )
            }
            queryName && track.firstName == null -> {
                commonViewModel.toasts.postValue(
                    BackStackRecord(
                        LiteRegUsernameFactory(track) as Callable<Fragment>,
                        LiteRegUsernameFragment.TAG,
                        true
                    )
                )
            }
            queryPassword && track.password == null -> {
                commonViewModel.toasts.postValue(
                    BackStackRecord(
                        LiteRegChoosePasswordFactory(track) as Callable<Fragment>,
                        ChoosePasswordFragment.tag,
                        true
                    )
                )
            }
            else -> {
                // Reached when every asked field is filled or no field is asked, so the track is
                // sent as it stands.
                registerLiteInteraction.authenticate(track)
            }
        }
    }

    /** After the phone of [track] is confirmed the lite registration goes on to its next step. */
    fun onPhoneConfirmed(track: DomikRegistrationParams, registerLiteInteraction: LoginInteraction) =
        routeTrack(track, registerLiteInteraction)

    /**
     * Called once the registration succeeds; it finishes through the router directly rather than
     * routing again through routeTrack.
     */
    fun completeTrack(track: DomikRegistrationParams, domikResult: DomikArguments) {
        domikRouter.finishRegistration(track, domikResult, true)
    }

}
