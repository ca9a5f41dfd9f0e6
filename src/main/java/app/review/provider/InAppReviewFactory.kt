/*
 * Builds a new InAppReviewLauncher on each call and passes all three arguments through; that
 * launcher asks for the Play review flow only when Google Play services are available.
 */
package app.review.provider

import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import app.review.ReviewLauncherFactory
import app.review.impl.InAppReviewLauncher
import auth.delegate.ActivityAuthenticator
import auth.delegate.ErrorReporter

class InAppReviewFactory : ReviewLauncherFactory {
    
    override fun create(
        activityStarter: ActivityStarter,
        activityResultDispatcher: ResultAwaiter,
        metricaDelegate: ErrorReporter
    ): ActivityAuthenticator {
        return InAppReviewLauncher(activityStarter, activityResultDispatcher, metricaDelegate)
    }
}
