package com.yandex.passport.internal.ui.authbytrack

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.yandex.passport.internal.ViewModelUtils
import com.yandex.passport.internal.analytics.TrackIdReporter
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogFragment
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.AcceptDialogViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Signs in with a track id handed over from elsewhere: the user first accepts the sign-in
 * ([AcceptDialogFragment]; [TrackStartConsumer] then starts it), [viewModel] exchanges the track for
 * an account, and the screen finishes ([AuthByTrackSuccessConsumer]) or offers a retry
 * ([AuthByTrackErrorConsumer]). Leaving without signing in reports the track id through [reporter].
 * The intent holds the [TrackId] under [KEY_TRACK_ID].
 */
internal class AuthByTrackActivity : BaseActivity() {

    lateinit var reporter: TrackIdReporter
    lateinit var trackId: TrackId
    lateinit var viewModel: AuthByTrackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extraTrackId = intent.getParcelableExtra<TrackId>(KEY_TRACK_ID)
        if (extraTrackId == null) {
            finish()
            return
        }
        trackId = extraTrackId
        reporter = DependencyContainer.getComponent().authByTrackReporter

        val progress = ProgressBar(this)
        setContentView(FrameLayout(this).apply {
            addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })

        viewModel = ViewModelUtils.from(this, AuthByTrackViewModelFactory.INSTANCE) as AuthByTrackViewModel
        viewModel.isLoading.observe(this) { progress.visibility = if (it == true) ProgressBar.VISIBLE else ProgressBar.GONE }
        viewModel.successEvent.observe(this, AuthByTrackSuccessConsumer(this))
        viewModel.errors.observe(this, AuthByTrackErrorConsumer(this))

        val acceptViewModel = ViewModelProvider(this).get(AcceptDialogViewModel::class.java)
        acceptViewModel.acceptEvent.observe(this, TrackStartConsumer(this))
        acceptViewModel.dismissEvent.observe(this) {
            reporter.sendTrackId(trackId)
            finish()
        }
        if (savedInstanceState == null) {
            AcceptDialogFragment.newInstance(trackId.displayName).show(supportFragmentManager, AcceptDialogFragment.TAG)
        }
    }

    companion object {
        const val KEY_TRACK_ID = "track_id"
    }
}
