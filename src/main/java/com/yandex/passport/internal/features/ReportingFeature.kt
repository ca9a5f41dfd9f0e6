/*
 * Turns the reporting flags of PassportFlags into Boolean properties. The feature's own flag is
 * the main reporting switch, and each property reads one flag through toFlagDelegate.
 */
package com.yandex.passport.internal.features

import com.yandex.passport.internal.flags.BooleanFlag
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags

/**
 * Direct flag, so it resolves through the whole repository chain. Each kind of report is on only
 * while reporting itself is on.
 */
internal class ReportingFeature(flagRepository: FlagResolverChain) : BaseFeature(flagRepository) {
    override fun isDirectFlag(): Boolean = true
    override fun getFlag(): BooleanFlag = PassportFlags.ReportingFlags.reporting

    /**
     * These three properties each read a flag of their own, so they can differ from one another.
     */
    val accountReporting: Boolean by toFlagDelegate(PassportFlags.ReportingFlags.reportingXTokenAction)
    val experimentReporting: Boolean by toFlagDelegate(PassportFlags.ReportingFlags.reportingExperiments)
    val pushReporting: Boolean by toFlagDelegate(PassportFlags.ReportingFlags.reportingPush)
    /**
     * This property and the next three pass the same flag that getFlag returns, so no separate
     * flag sets login, auth, action or diagnostic reporting.
     */
    val loginReporting: Boolean by toFlagDelegate(PassportFlags.ReportingFlags.reporting)
    val authReporting: Boolean by toFlagDelegate(PassportFlags.ReportingFlags.reporting)
    val actionReporting: Boolean by toFlagDelegate(PassportFlags.ReportingFlags.reporting)
    val diagnosticReporting: Boolean by toFlagDelegate(PassportFlags.ReportingFlags.reporting)
}
