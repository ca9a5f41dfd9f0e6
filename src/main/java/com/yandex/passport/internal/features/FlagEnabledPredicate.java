package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FeatureFlag;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/* Property delegate that is true only when the feature is enabled and its flag is switched on. */
public final class FlagEnabledPredicate implements ReadOnlyProperty<Object, Boolean> {
    public final BaseFeature feature;
    public final FeatureFlag flag;

    public FlagEnabledPredicate(BaseFeature feature, FeatureFlag flag) {
        this.feature = feature;
        this.flag = flag;
    }

    @Override
    public final Boolean getValue(Object thisRef, KProperty<?> property) {
        // Short-circuits, so the flag is read only when the feature is enabled; a null flag value
        // fails on unboxing.
        return feature.isEnabled() && (Boolean) feature.flags.resolve(flag);
    }
}
