/*
 * Describes which progress indicators show: none, a spinner, or an animation plus a spinner. Each
 * case hands its primary view, or null when hidden, to the constructor as root view.
 */
package ui.splash

import android.view.ViewGroup
import com.yandex.go.platform.ui.components.AnimationProgressView
import com.yandex.go.platform.ui.components.SpinnerProgressView

sealed class ProgressState(rootView: ViewGroup?) {
    class HiddenProgress : ProgressState(null)
    class SpinnerProgress(val primaryProgressView: SpinnerProgressView) : ProgressState(primaryProgressView)
    class DualProgress(
        val primaryProgressView: AnimationProgressView,
        val secondaryProgressView: SpinnerProgressView
    ) : ProgressState(primaryProgressView)
}
