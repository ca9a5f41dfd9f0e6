/*
 * Carries an ErrorReporter; InAppReviewLauncher builds one and hands it to its completion
 * listener.
 */
package app.review.metrica

import auth.delegate.ErrorReporter

class MetricaReporter(val metricaDelegate: ErrorReporter)
