/*
 * Bundles the feature objects so callers reach each through one holder, some also under a second
 * name. The features list gathers all eight in constructor order.
 */
package com.yandex.passport.internal.features

import com.yandex.passport.internal.flags.FeatureFlagResolver

internal class FeatureSet(
    featureFlagResolver: FeatureFlagResolver,
    val sloth: SlothFeature,
    val challenge: ChallengeFeature,
    val childrenInfo: ChildrenInfoFeature,
    val dearDiary: DearDiaryFeature,
    val advancedLogout: AdvancedLogoutFeature,
    val reporting: ReportingFeature,
    val deleteAccountFeature: DeleteAccountFeature,
    val megaUserInfoFeature: MegaUserInfoFeature,
) {

    /** [advancedLogout] under the name the logout sheet reads: it offers the logout choices. */
    val logoutButtons: AdvancedLogoutFeature
        get() = advancedLogout

    /**
     * Second name for the same deleteAccountFeature instance.
     */
    val deleteAccount: DeleteAccountFeature
        get() = deleteAccountFeature

    /**
     * Built once at construction, so it holds the instances passed in, starting with sloth.
     */
    val features = listOf(
        sloth,
        challenge,
        childrenInfo,
        dearDiary,
        advancedLogout,
        reporting,
        deleteAccountFeature,
        megaUserInfoFeature,
    )
}
