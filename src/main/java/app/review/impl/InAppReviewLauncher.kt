package app.review.impl

import android.app.Activity
import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import app.review.metrica.MetricaReporter
import app.review.metrica.ReviewCompleteListener
import auth.delegate.ActivityAuthenticator
import auth.delegate.ErrorReporter

class InAppReviewLauncher(
    activityStarter: ActivityStarter,
    activityResultDispatcher: ResultAwaiter,
    metricaDelegate: ErrorReporter
) : ActivityAuthenticator {
    
    private val reporter = MetricaReporter(metricaDelegate)
    
    override suspend fun authenticate(activity: Activity) {
        // Unless this check returns 0 for the activity's base context, the method returns without
        // doing anything.
        val isEnabled = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity.baseContext, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
        if (isEnabled) {
            val applicationContext = activity.applicationContext
            // Falls back to the activity itself when applicationContext is null.
            val context = applicationContext ?: activity
            val reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(context)
            // Without the official Play Store app the returned task fails at once instead of
            // staying pending.
            val task = reviewManager.requestReviewFlow()
            // The listener is attached in both cases, so it also sees the immediate failure.
            task.addOnCompleteListener(ReviewCompleteListener(reporter, reviewManager, activity))
        }
    }
}
