/*
 * Screen of turbo sign-in: it inflates the layout that the domik design provider names and gets
 * its TurboAuthViewModel from the domik component. On first creation it starts sign-in with a
 * login taken from the track's turbo parameters. Errors may be shown against the field for every
 * error code.
 */
package com.yandex.passport.internal.ui.domik.turbo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

internal class TurboAuthFragment : BaseDomikFragment<TurboAuthViewModel, AuthTrack>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getDomikComponent().domikDesignProvider.turboAuthLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation: after recreation the saved state is non-null, so sign-in does
        // not start twice. The phone number wins over the email, and with neither the login is
        // null.
        if (savedInstanceState == null) {
            viewModel.startAuth(
                currentTrack.withLogin(
                    currentTrack.properties.turboAuthParams?.phoneNumber
                        ?: currentTrack.properties.turboAuthParams?.email,
                    false
                )
            )
        }
    }

    /**
     * The component argument goes unused; the model comes from getDomikComponent().
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): TurboAuthViewModel {
        return getDomikComponent().newTurboAuthViewModel()
    }

    override fun getScreenId(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.TURBO_AUTH
    }

    override fun isFieldErrorSupported(errorCode: String): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
