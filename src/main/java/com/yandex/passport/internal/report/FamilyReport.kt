/*
 * Event paths for the family challenge, nested as family, then challenge, then each step. The
 * steps are the state check, showing, web finish, errors and a failed recheck.
 */
package com.yandex.passport.internal.report

internal object FamilyReport : EventPath(path = "family") {
    internal object ChallengeReport : EventPath(FamilyReport, "challenge") {
        internal object CheckState : EventPath(ChallengeReport, "check_state")
        internal object Shown : EventPath(ChallengeReport, "shown")
        internal object WebFinished : EventPath(ChallengeReport, "web_finished")
        internal object ErrorReport : EventPath(ChallengeReport, "error")
        internal object CheckAgainFailed : EventPath(ChallengeReport, "check_again_failed")
    }
}
