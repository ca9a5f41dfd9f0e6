/*
 * Shows a progress-only screen that starts social registration as soon as its view exists. The
 * fragment inflates the design's progress layout and tints its bar. It then casts its view model
 * to SocialRegStartViewModel and its current track to SocialRegistrationTrack and calls start.
 * Both casts throw if the types differ. All routing after that happens in the view model.
 */
package com.yandex.passport.internal.ui.domik.social.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bradenix.network.tintProgressBar
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack

class SocialRegStartFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

    /**
     * Supplies the view model that onViewCreated later casts to SocialRegStartViewModel.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        getDomikComponent().newSocialRegStartViewModle()

    override fun getStatefulScreen(): DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.SOCIAL_REG_START

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return inflater.inflate(getDomikComponent().domikDesignProvider.progressLayout, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tintProgressBar(requireContext(), view.findViewById(R.id.progress), R.color.passport_progress_bar)

        val viewModel = this.viewModel as SocialRegStartViewModel
        val track = currentTrack as SocialRegistrationTrack
        // Because this runs in onViewCreated, start runs again for the track whenever the view is
        // recreated.
        viewModel.start(track)
    }

    // Every error code is handled by this screen.
    override fun isErrorHandled(errorCode: String): Boolean = true

    companion object {
        @Suppress("JAVA_CLASS_ON_COMPANION")
        @JvmField
        val TAG = SocialRegStartFragment::class.java.canonicalName!!
    }
}
