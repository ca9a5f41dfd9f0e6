package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlag;

/* Property delegate that is true only when the feature is enabled and its flag is switched on. */
public final class FlagEnabledPredicate implements q.g0.a {
    public final BaseFeature feature;
    public final FeatureFlag flag;

    public FlagEnabledPredicate(BaseFeature feature, FeatureFlag flag) {
        this.feature = feature;
        this.flag = flag;
    }

    @Override
    public final Object a(Object thisRef, q.j0.i property) {
        // Short-circuits, so the flag is read only when the feature is enabled; a null flag value
        // fails on unboxing.
        return feature.isEnabled() && (Boolean) feature.flags.get(flag);
    }
}
