/*
 * Declares how to build an ActivityAuthenticator from an activity starter, a result awaiter and an
 * error reporter.
 */
package app.review

import app.platform.activity.ActivityStarter
import app.platform.activity.ResultAwaiter
import auth.delegate.ActivityAuthenticator
import auth.delegate.ErrorReporter

/**
 * фабрика [ActivityAuthenticator]
 */
interface ReviewLauncherFactory {

    fun create(activityStarter: ActivityStarter, activityResultDispatcher: ResultAwaiter, metricaDelegate: ErrorReporter): ActivityAuthenticator
}
