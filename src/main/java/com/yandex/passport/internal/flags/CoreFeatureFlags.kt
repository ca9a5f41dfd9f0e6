/*
 * Holds seven boolean flags, each defaulting to true and resolved by key like every other
 * FeatureFlag. A flag stays on unless some resolver returns false for it, for example by supplying
 * "0" for its key.
 */
package com.yandex.passport.internal.flags

/**
 * Declared internal, unlike PassportFlags, so these flags are visible only inside this module.
 */
internal object CoreFeatureFlags {
    val featureSloth = BooleanFlag(
        key = "feature_sloth",
        defaultValue = true
    )

    val challengeOnAccountChange = BooleanFlag(
        key = "challenge_on_account_change",
        defaultValue = true
    )

    val turnImaginaryChildrenOn = BooleanFlag(
        key = "turn_imaginary_children_on",
        defaultValue = true
    )

    val dearDiary = BooleanFlag(
        key = "dear_diary",
        defaultValue = true
    )

    val advancedLogout = BooleanFlag(
        key = "advanced_logout",
        defaultValue = true
    )

    val deleteAccount = BooleanFlag(
        key = "delete_account",
        defaultValue = true,
    )

    val superMegaInfoEnabled = BooleanFlag(
        key = "super_mega_info_enabled",
        defaultValue = true
    )
}
