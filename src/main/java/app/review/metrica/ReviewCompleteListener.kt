package app.review.metrica

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Takes the answer to a review-flow request: a granted flow is launched over the activity, a
 * failed request is reported.
 */
class ReviewCompleteListener(
    private val reporter: MetricaReporter,
    private val reviewManager: ReviewManager,
    private val activity: Activity,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(activity, task.result)
        } else {
            reporter.metricaDelegate.reportError(
                "InAppReview",
                "Review flow request failed",
                task.exception ?: IllegalStateException("Review flow request failed")
            )
        }
    }
}
