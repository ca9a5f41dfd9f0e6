/*
 * Writes the current values of a fixed set of Passport flags into a JSONObject, keeping only flags
 * that have an entry in the saved experiment overrides. It runs as a (JSONObject) -> Unit callback
 * that holds the command performer. The performer's savedExperimentsProvider supplies both the
 * override keys and the flag repository that resolves each value. Each kept flag becomes one
 * key/value pair, and enum flags are sent as their ordinal rather than their name.
 */
package com.yandex.passport.internal.sloth.performers

import com.yandex.passport.internal.flags.BooleanFlag
import com.yandex.passport.internal.flags.EnumFlag
import com.yandex.passport.internal.flags.IntFlag
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.flags.StringListFlag
import org.json.JSONObject

/**
 * Implements the function type directly, so an instance can be passed wherever a JSON-filling
 * lambda is expected.
 */
internal class ExperimentFlagsResultBuilder(private val performer: ExperimentFlagsCommandPerformer) : (JSONObject) -> Unit {
    /**
     * Runs with the performer as receiver so savedExperimentsProvider resolves against it. Values
     * come from flagRepository.resolve, not straight from the override map. An enum value maps to
     * its ordinal, so a flag resolving to the third constant is sent as 2. A null resolved value
     * makes checkNotNull throw IllegalStateException naming the flag, which stops the remaining
     * writes. Any key already present in result is overwritten by put.
     */
    override fun invoke(result: JSONObject): Unit = with(performer) {
        // Flags are written in this list order, and a flag missing from this list is never sent
        // even if it is overridden. Flags without an override are skipped, so with no overrides
        // the JSON object is left untouched.
        listOf(
            PassportFlags.webAmOn,
            PassportFlags.webAmRegType,
            PassportFlags.webSupportedLangs,

            PassportFlags.enableFeatures,
            PassportFlags.disableFeatures,

            PassportFlags.socialRegistration,
            PassportFlags.turnSsoOff,
            PassportFlags.registrationLoginCreation,
            PassportFlags.turnSuperliteRegOn,
            PassportFlags.turnSuperliteRegFromIdentifierOn,
            PassportFlags.turnSuperliteRegFromPhoneOn,
            PassportFlags.turnMagiclinkForAll,

            PassportFlags.liteRegQueryPhone,
            PassportFlags.liteRegQueryName,
            PassportFlags.liteRegQueryPassword,
            PassportFlags.regCallConfirmOn,
            PassportFlags.turnAuthBySmsCodeOn,
            PassportFlags.turnNeophonishRegOn,
            PassportFlags.turnSocialNativeFbOn,
            PassportFlags.turnSocialNativeGgOn,
            PassportFlags.turnSocialNativeVkOn,

            PassportFlags.newDesignOn,
            PassportFlags.newLogoOn,
            PassportFlags.scopesScreenNewDesign,
            PassportFlags.turnMailingAcceptOn,
            PassportFlags.nativeToBrowserExp,
            PassportFlags.qrBottomsheetNewDesignOn,

            PassportFlags.webCardAnimation,

            PassportFlags.maxPushSubscriptionInterval,

            PassportFlags.androidWebScope,

            PassportFlags.skipInitialLoading,
            PassportFlags.modernPushSubscriber,
            PassportFlags.makeSubscriptionsGreatAgain,

            PassportFlags.SocialButtonFlags.hideFacebookSocialButton,
            PassportFlags.SocialButtonFlags.hideGoogleSocialButton,
            PassportFlags.SocialButtonFlags.hideTwitterSocialButton,
            PassportFlags.SocialButtonFlags.hideVkSocialButton,
            PassportFlags.SocialButtonFlags.hideMailruSocialButton,
            PassportFlags.SocialButtonFlags.hideOkSocialButton,

            PassportFlags.UrlBackupFlags.backendUrlBackup,
            PassportFlags.UrlBackupFlags.frontendUrlBackup,
            PassportFlags.UrlBackupFlags.webAmUrlBackup,
            PassportFlags.UrlBackupFlags.socialUrlBackup,
            PassportFlags.UrlBackupFlags.applinkUrlBackup,

            PassportFlags.ReportingFlags.reporting,
            PassportFlags.ReportingFlags.reportingSloth,
            PassportFlags.ReportingFlags.reportingBouncer,
            PassportFlags.ReportingFlags.reportingAccountUpgrade,
            PassportFlags.ReportingFlags.reportingChallenge,
            PassportFlags.ReportingFlags.reportingExperiments,
            PassportFlags.ReportingFlags.reportingPush,
            PassportFlags.ReportingFlags.reportingXTokenAction,
            PassportFlags.ReportingFlags.reportingUserInfo
        ).filter { it.key in savedExperimentsProvider.experimentsOverrides.keys }
            .map { flag ->
                flag.key to checkNotNull(
                    when (flag) {
                        is BooleanFlag,
                        is IntFlag,
                        is StringListFlag -> savedExperimentsProvider.flagRepository.resolve(flag)
                        is EnumFlag<*> -> (savedExperimentsProvider.flagRepository.resolve(flag) as Enum<*>).ordinal
                    }
                ) { "no value for flag $flag" }
            }.forEach { (key, value) -> result.put(key, value) }
    }
}
