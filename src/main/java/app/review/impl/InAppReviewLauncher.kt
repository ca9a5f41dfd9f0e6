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
        val isEnabled = c.g.a.d.f.d.d.c(activity.baseContext, c.g.a.d.f.e.a_4) == 0
        if (isEnabled) {
            val applicationContext = activity.applicationContext
            // Falls back to the activity itself when applicationContext is null.
            val context = applicationContext ?: activity
            val reviewManager = c.g.a.f.a.e.f(c.g.a.f.a.e.j_2(context))
            val reviewService = reviewManager.a
            val logger = c.g.a.f.a.e.j_2.a
            logger.d("requestInAppReview (%s)", reviewService.c_4)
            val task: c.g.a.f.a.g.r_2<Any?>
            // With no b the request cannot be sent, so the task is failed at once instead of left
            // pending.
            if (reviewService.b == null) {
                // без официального Play Store задача сразу завершается ошибкой
                logger.b("Play Store app is either not installed or not the official version")
                val error = c.g.a.f.a.e.a(-1)
                task = c.g.a.f.a.g.r_2()
                task.e(error)
            } else {
                val completionSource = c.g.a.f.a.g.n_2<Any?>()
                // The same completion source is passed twice; its task is the one the listener
                // waits on.
                reviewService.b.b(c.g.a.f.a.e.h(reviewService, completionSource, completionSource), completionSource)
                task = completionSource.a
            }
            // The listener is attached in both branches, so it also sees the immediate failure.
            task.a(ReviewCompleteListener(reporter, reviewManager, activity))
        }
    }
}
