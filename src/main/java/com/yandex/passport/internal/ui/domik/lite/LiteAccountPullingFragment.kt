/*
 * The landing screen for a lite-account app link shows the host app's icon and starts magic-link
 * polling as soon as its view exists. The view model comes from newLiteAccountPullingViewModel()
 * and is cast to LiteViewModel in onViewCreated, so that factory must return a LiteViewModel or
 * the cast throws.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

class LiteAccountPullingFragment : BaseDomikFragment<BaseViewModel, BaseTrack>() {

    /**
     * The component argument is not used; the view model is built from requireComponent() instead.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel = requireComponent().newLiteAccountPullingViewModel()

    override fun getStatefulReporterScreen() = DomikStatefulReporter.Screen.LITE_ACCOUNT_APPLINK_LANDING

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(requireComponent().domikDesignProvider.liteAccountPullingLayout, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val packageManager = requireContext().packageManager
        // The icon is looked up for this app's own package name. NameNotFoundException turns into
        // null, and setImageDrawable(null) leaves the icon view empty.
        val applicationIcon = try {
            packageManager.getApplicationIcon(requireContext().packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        view.findViewById<ImageView>(R.id.passport_application_icon).setImageDrawable(applicationIcon)

        val magicLinkInteraction = (viewModel as LiteViewModel).magicLinkInteraction
        // The loading flag is raised before polling starts, so the screen shows progress from the
        // first frame.
        magicLinkInteraction.isLoading.value = true
        // The track must be a LiteTrack, or this cast throws ClassCastException.
        magicLinkInteraction.startPolling(track as LiteTrack)
    }

    /**
     * Every error code gets the same answer: false.
     */
    override fun handleError(errorCode: String): Boolean {
        return false
    }

    companion object {
        @JvmField
        val TAG = LiteAccountPullingFragment::class.java.canonicalName!!
    }
}
