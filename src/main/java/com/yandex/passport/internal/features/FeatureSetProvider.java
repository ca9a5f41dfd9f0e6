/*
 * Dagger factory that assembles a FeatureSet from one FeatureFlagResolver and eight feature
 * objects, each taken from its own provider. The feature objects come from factories such as
 * SlothFeatureProvider and ChallengeFeatureProvider, which build them over a FlagResolverChain.
 * The constructor only stores the nine providers, and get queries them all together.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlagResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureSetProvider implements Factory {
    public final Provider<AdvancedLogoutFeature> advancedLogoutProvider;
    public final Provider<ChallengeFeature> challengeProvider;
    public final Provider<FeatureFlagResolver> flagProvider;
    public final Provider<ChildrenInfoFeature> childrenInfoProvider;
    public final Provider<DearDiaryFeature> dearDiaryProvider;
    public final Provider<DeleteAccountFeature> deleteAccountProvider;
    public final Provider<MegaUserInfoFeature> megaUserInfoProvider;
    public final Provider<ReportingFeature> reportingProvider;
    public final Provider<SlothFeature> slothProvider;

    /**
     * Values reach FeatureSet in this parameter order, not in the order the fields are declared.
     * Adding or reordering a feature means keeping this list and the FeatureSet constructor in
     * step.
     */
    public FeatureSetProvider(Provider<FeatureFlagResolver> flag, Provider<SlothFeature> sloth, Provider<ChallengeFeature> challenge, Provider<ChildrenInfoFeature> childrenInfo, Provider<DearDiaryFeature> dearDiary, Provider<AdvancedLogoutFeature> advancedLogout, Provider<ReportingFeature> reporting, Provider<DeleteAccountFeature> deleteAccount, Provider<MegaUserInfoFeature> megaUserInfo) {
        this.flagProvider = flag;
        this.slothProvider = sloth;
        this.challengeProvider = challenge;
        this.childrenInfoProvider = childrenInfo;
        this.dearDiaryProvider = dearDiary;
        this.advancedLogoutProvider = advancedLogout;
        this.reportingProvider = reporting;
        this.deleteAccountProvider = deleteAccount;
        this.megaUserInfoProvider = megaUserInfo;
    }

    @Override
    public FeatureSet get() {
        // Java evaluates the arguments left to right. If any provider throws, the providers after
        // it are not queried and no FeatureSet is built.
        return new FeatureSet(this.flagProvider.get(), this.slothProvider.get(), this.challengeProvider.get(), this.childrenInfoProvider.get(), this.dearDiaryProvider.get(), this.advancedLogoutProvider.get(), this.reportingProvider.get(), this.deleteAccountProvider.get(), this.megaUserInfoProvider.get());
    }
}
