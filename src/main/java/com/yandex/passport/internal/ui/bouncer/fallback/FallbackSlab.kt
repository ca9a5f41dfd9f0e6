package com.yandex.passport.internal.ui.bouncer.fallback

import android.content.Intent
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.dsl.layout.LayoutUi
import app.slab.BindableSlab
import com.yandex.passport.internal.report.BouncerReport
import com.yandex.passport.internal.report.LoginPropertiesParam
import com.yandex.passport.internal.report.reporters.AuthReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.report
import com.yandex.passport.internal.ui.domik.DomikActivity

/**
 * Hands the sign-in over to the classic login screens ([DomikActivity]) when the bouncer can't go
 * on by itself; their result comes back through [FallbackResultListener] as a wish.
 */
internal class FallbackSlab(
    private val activity: BouncerActivity,
    wishSource: BouncerWishSource,
    @JvmField val reporter: AuthReporter,
) : BindableSlab<FrameLayout, FallbackSlab.EmptyUi, BouncerUiState.Fallback>() {

    /** Where the result of the classic screens goes. */
    @JvmField
    val actions: BouncerWishSource = wishSource

    /** The fallback being shown; null until the first one is bound. */
    @JvmField
    var fallbackState: BouncerUiState.Fallback? = null

    private val ui = EmptyUi(activity)

    // Registered while the activity is being created, as result launchers must be.
    @Suppress("UNCHECKED_CAST")
    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FallbackResultListener(this) as ActivityResultCallback<ActivityResult>
    )

    override fun factory(): EmptyUi = ui

    override suspend fun performBind(value: BouncerUiState.Fallback) {
        fallbackState = value
        reporter.report(BouncerReport.FallbackReport.Launch, LoginPropertiesParam(value.properties))
        launcher.launch(
            Intent(activity, DomikActivity::class.java).putExtras(value.properties.toBundle())
                .putExtra(DomikActivity.KEY_EXTERNAL_AUTH_REQUEST, value.externalAuthRequest)
        )
    }

    /** Nothing is shown while the classic screens are up. */
    class EmptyUi(activity: BouncerActivity) : LayoutUi<FrameLayout>(activity) {
        override fun createRoot(): FrameLayout = FrameLayout(ctx)
    }
}
