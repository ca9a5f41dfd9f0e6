package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlagResolver;
import n.b.d;
import p.a.a;

public final class FeatureSetProvider implements d {
    public final a<AdvancedLogoutFeature> advancedLogoutProvider;
    public final a<ChallengeFeature> challengeProvider;
    public final a<FeatureFlagResolver> flagProvider;
    public final a<ChildrenInfoFeature> childrenInfoProvider;
    public final a<DearDiaryFeature> dearDiaryProvider;
    public final a<DeleteAccountFeature> deleteAccountProvider;
    public final a<MegaUserInfoFeature> megaUserInfoProvider;
    public final a<ReportingFeature> reportingProvider;
    public final a<SlothFeature> slothProvider;

    /**
     * Parameter order differs from the field declaration order above; callers wire dependencies by
     * this order.
     */
    public FeatureSetProvider(a<FeatureFlagResolver> flag, a<SlothFeature> sloth, a<ChallengeFeature> challenge, a<ChildrenInfoFeature> childrenInfo, a<DearDiaryFeature> dearDiary, a<AdvancedLogoutFeature> advancedLogout, a<ReportingFeature> reporting, a<DeleteAccountFeature> deleteAccount, a<MegaUserInfoFeature> megaUserInfo) {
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
        // Arguments follow this class's constructor order, not the field order. Every type
        // differs, so a misordering fails to compile. Each of the nine providers is asked once per
        // call.
        return new FeatureSet(this.flagProvider.get(), this.slothProvider.get(), this.challengeProvider.get(), this.childrenInfoProvider.get(), this.dearDiaryProvider.get(), this.advancedLogoutProvider.get(), this.reportingProvider.get(), this.deleteAccountProvider.get(), this.megaUserInfoProvider.get());
    }
}
