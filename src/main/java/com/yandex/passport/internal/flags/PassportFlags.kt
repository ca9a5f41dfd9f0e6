/*
 * Public catalogue of flags in which each entry only pairs a key with a default; its live value
 * comes from passing it to FlagResolverChain.resolve. Nested objects group the social-button,
 * URL-backup and reporting flags under internal scopes. enableFeatures and disableFeatures also
 * drive ExperimentsFlagResolver.
 */
package com.yandex.passport.internal.flags

import com.yandex.passport.internal.ui.domik.webam.WebAmMode
import java.util.concurrent.TimeUnit

/**
 * Silences the inspection that would suggest narrowing member visibility.
 */
@Suppress("MemberVisibilityCanBePrivate")
object PassportFlags {
    /**
     * Internal, so unlike most flags here it is visible only within this module.
     */
    internal val socialRegistration = BooleanFlag(
        key = "social_registration",
        defaultValue = false
    )

    /**
     * Keys are the strings every resolver looks up, so renaming one drops any value already stored
     * or served under the old key.
     */
    val turnSsoOff = BooleanFlag(
        key = "turn_sso_off",
        defaultValue = false
    )

    val registrationLoginCreation = BooleanFlag(
        key = "registration_login_creation",
        defaultValue = false
    )

    val turnSuperliteRegOn = BooleanFlag(
        key = "turn_superlite_reg_on",
        defaultValue = false
    )

    /**
     * Defaults to true while turnSuperliteRegOn defaults to false; each is resolved independently
     * by its own key.
     */
    internal val turnSuperliteRegFromIdentifierOn = BooleanFlag(
        key = "turn_superlite_reg_from_identifier_on",
        defaultValue = true
    )

    internal val turnSuperliteRegFromPhoneOn = BooleanFlag(
        key = "turn_superlite_reg_from_phone_on",
        defaultValue = true
    )

    val turnMagiclinkForAll = BooleanFlag(
        key = "turn_magiclink_for_all",
        defaultValue = false
    )

    val liteRegQueryPhone = BooleanFlag(
        key = "lite_reg_query_phone",
        defaultValue = false
    )

    val liteRegQueryName = BooleanFlag(
        key = "lite_reg_query_name",
        defaultValue = false
    )

    val liteRegQueryPassword = BooleanFlag(
        key = "lite_reg_query_password",
        defaultValue = false
    )

    val regCallConfirmOn = BooleanFlag(
        key = "reg_call_confirm_on",
        defaultValue = false
    )

    val turnAuthBySmsCodeOn = BooleanFlag(
        key = "turn_auth_by_sms_code_on",
        defaultValue = false
    )

    /**
     * Also reachable as neoPhonishRegistration below; both names resolve the same key.
     */
    val turnNeophonishRegOn = BooleanFlag(
        key = "turn_neophonish_reg_on",
        defaultValue = true
    )

    val turnSocialNativeGgOn = BooleanFlag(
        key = "turn_social_native_gg_on",
        defaultValue = true
    )

    val turnSocialNativeFbOn = BooleanFlag(
        key = "turn_social_native_fb_on",
        defaultValue = true
    )

    val turnSocialNativeVkOn = BooleanFlag(
        key = "turn_social_native_vk_on",
        defaultValue = true
    )

    val newDesignOn = BooleanFlag(
        key = "new_design_on",
        defaultValue = false
    )

    val newLogoOn = BooleanFlag(
        key = "new_logo_on",
        defaultValue = false
    )

    val scopesScreenNewDesign = BooleanFlag(
        key = "scopes_screen_new_design",
        defaultValue = true
    )

    val turnMailingAcceptOn = BooleanFlag(
        key = "turn_mailing_accept_on",
        defaultValue = true
    )

    val webAmOn = BooleanFlag(
        key = "web_am_on",
        defaultValue = true
    )

    /**
     * Resolved as an ordinal: "0" selects the first NativeToBrowserExp constant, so reordering the
     * enum changes what stored numbers mean.
     */
    val nativeToBrowserExp = EnumFlag(
        key = "native_to_browser_exp",
        defaultValue = NativeToBrowserExp.OFF,
        values = NativeToBrowserExp.values()
    )

    val qrBottomsheetNewDesignOn = BooleanFlag(
        key = "qr_bottomsheet_new_design_on",
        defaultValue = false
    )

    /**
     * A served value replaces this whole list rather than adding to it, and a value that is not a
     * JSON array falls back to this list.
     */
    val webSupportedLangs = StringListFlag(
        key = "web_supported_langs",
        defaultValue = listOf("ru", "en", "tr", "kk", "uz", "az", "fr", "iw", "he", "pt", "fi", "es", "es-la", "hy", "ar", "tg")
    )

    /**
     * Uses the same ordinal parsing as nativeToBrowserExp, over WebAmMode's constants, with Portal
     * as the fallback.
     */
    val webAmRegType = EnumFlag(
        key = "web_am_reg_type",
        defaultValue = WebAmMode.Portal,
        values = WebAmMode.values()
    )

    val webCardAnimation = BooleanFlag(
        key = "web_card_animation",
        defaultValue = false
    )

    /**
     * Besides resolving as an ordinary list, this key is read by ExperimentsFlagResolver from
     * experiments and overrides to force named boolean flags on. For example,
     * ["web_card_animation"] makes webCardAnimation true when no earlier resolver has a value for
     * it.
     */
    val enableFeatures = StringListFlag(
        key = "enable_features",
        defaultValue = listOf()
    )

    /**
     * Counterpart that forces named boolean flags off; a key also present in enableFeatures stays
     * true.
     */
    val disableFeatures = StringListFlag(
        key = "disable_features",
        defaultValue = listOf()
    )

    /**
     * In milliseconds, 4 hours is 14,400,000, well within Int range; a served value is taken as
     * is, with no unit conversion.
     */
    val maxPushSubscriptionInterval = IntFlag(
        key = "max_push_subscription_interval",
        defaultValue = TimeUnit.HOURS.toMillis(4).toInt()
    )

    val skipInitialLoading = BooleanFlag(
        key = "skip_initial_loading",
        defaultValue = false
    )

    val androidWebScope = BooleanFlag(
        key = "android_web_scope",
        defaultValue = true
    )

    val modernPushSubscriber = BooleanFlag(key = "modern_push_subscriber", defaultValue = false)

    val makeSubscriptionsGreatAgain = BooleanFlag(key = "make_subscriptions_great_again", defaultValue = false)

    /**
     * [turnMailingAcceptOn] and [turnNeophonishRegOn] under the names some screens read them by.
     */
    val TURN_MAILING_ACCEPT_ON: BooleanFlag
        get() = turnMailingAcceptOn

    /**
     * Returns the same object, not a copy, so both names share one key and default.
     */
    val neoPhonishRegistration: BooleanFlag
        get() = turnNeophonishRegOn

    /**
     * Each button flag defaults to false, so it stays false unless a resolver supplies "1" for its
     * key or enable_features names it.
     */
    internal object SocialButtonFlags {
        val hideFacebookSocialButton = BooleanFlag(
            key = "hide_facebook_social_button",
            defaultValue = false
        )

        val hideGoogleSocialButton = BooleanFlag(
            key = "hide_google_social_button",
            defaultValue = false
        )

        val hideTwitterSocialButton = BooleanFlag(
            key = "hide_twitter_social_button",
            defaultValue = false
        )

        val hideVkSocialButton = BooleanFlag(
            key = "hide_vk_social_button",
            defaultValue = false
        )

        val hideOkSocialButton = BooleanFlag(
            key = "hide_ok_social_button",
            defaultValue = false
        )

        val hideMailruSocialButton = BooleanFlag(
            key = "hide_mailru_social_button",
            defaultValue = false
        )
    }

    /**
     * Each backup list defaults to empty, so StringListFlag yields an empty list both when no
     * resolver has a value and when the served text is not a JSON array.
     */
    internal object UrlBackupFlags {
        val backendUrlBackup = StringListFlag(
            key = "backend_url_backup",
            defaultValue = listOf()
        )

        val webAmUrlBackup = StringListFlag(
            key = "web_am_url_backup",
            defaultValue = listOf()
        )

        val frontendUrlBackup = StringListFlag(
            key = "frontend_url_backup",
            defaultValue = listOf()
        )

        val socialUrlBackup = StringListFlag(
            key = "social_url_backup",
            defaultValue = listOf()
        )

        val applinkUrlBackup = StringListFlag(
            key = "applink_url_backup",
            defaultValue = listOf()
        )
    }

    /**
     * Defaults are mixed: reporting, reportingAccountUpgrade and the later ones are true, while
     * reportingSloth and reportingBouncer start false.
     */
    internal object ReportingFlags {
        /**
         * Resolved on its own key; nothing in this object ties the other reporting flags to this
         * one.
         */
        val reporting = BooleanFlag(
            key = "reporting",
            defaultValue = true
        )
        val reportingSloth = BooleanFlag(
            key = "reporting_sloth",
            defaultValue = false
        )
        val reportingBouncer = BooleanFlag(
            key = "reporting_bouncer",
            defaultValue = false
        )
        val reportingAccountUpgrade = BooleanFlag(
            key = "reporting_account_upgrade",
            defaultValue = true
        )

        val reportingChallenge = BooleanFlag(
            key = "reporting_challenge",
            defaultValue = true
        )

        val reportingExperiments = BooleanFlag(
            key = "reporting_experiments",
            defaultValue = true
        )

        val reportingPush = BooleanFlag(
            key = "reporting_push",
            defaultValue = true
        )

        val reportingXTokenAction = BooleanFlag(
            key = "reporting_x_token_action",
            defaultValue = true
        )

        val reportingBackend = BooleanFlag(
            key = "reporting_backend",
            defaultValue = true
        )

        val reportingUserInfo = BooleanFlag(
            key = "reporting_user_info",
            defaultValue = true
        )

    }
}
