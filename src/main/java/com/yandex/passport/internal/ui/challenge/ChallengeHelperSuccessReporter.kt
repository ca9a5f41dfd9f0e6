/*
 * Reports a finished challenge web page as a WebFinished event tagged with the fixed uid; because
 * it is a (Boolean) -> Unit, it can be passed directly as a result callback.
 */
package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.FamilyReport
import com.yandex.passport.internal.report.NamedValueItem
import com.yandex.passport.internal.report.UidItem
import com.yandex.passport.internal.ui.bouncer.reportEvent

internal class ChallengeHelperSuccessReporter(
    private val challengeHelper: ChallengeHelper,
    private val uid: Uid
) : (Boolean) -> Unit {

    /**
     * The flag is sent as "true" or "false" under the name "success".
     */
    override fun invoke(webResult: Boolean) {
        challengeHelper.reporter.reportEvent(
            FamilyReport.ChallengeReport.WebFinished,
            UidItem(uid),
            NamedValueItem("success", webResult.toString())
        )
    }
}
