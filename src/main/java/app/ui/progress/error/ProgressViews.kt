package app.ui.progress.error

import android.app.Activity
import android.content.Context
import app.bradenix.network.findActivity
import com.yandex.go.platform.ui.components.AnimationProgressView
import com.yandex.go.platform.ui.components.SpinnerProgressView
import ui.splash.ProgressState

/** The full-screen animation of a dual progress. */
internal val ProgressState.DualProgress.animationView: AnimationProgressView
    get() = primaryProgressView

/** The spinner shown over other hosts' pages in a dual progress. */
internal val ProgressState.DualProgress.spinnerView: SpinnerProgressView
    get() = secondaryProgressView

/** The only progress view of a spinner progress. */
internal val ProgressState.SpinnerProgress.spinnerView: SpinnerProgressView
    get() = primaryProgressView

/** The activity behind [context], or null when none. */
internal fun findActivity(context: Context): Activity? = context.findActivity()
