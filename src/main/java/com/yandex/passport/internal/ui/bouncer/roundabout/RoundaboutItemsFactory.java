/*
 * Dagger factory that builds the RoundaboutSlabAdapter. Unlike the other factories here, it passes
 * the four slab providers themselves rather than resolved instances.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountNameSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoundaboutItemsFactory implements Factory {
    public final Provider<AddNewSlab> footerProvider;
    public final Provider<AccountNameSlab> activityItemProvider;
    public final Provider<AccountSlab> compactItemProvider;
    public final Provider<ChildSlab> headerItemProvider;

    public RoundaboutItemsFactory(
            Provider<AddNewSlab> footerProvider,
            Provider<AccountNameSlab> activityItemProvider,
            Provider<AccountSlab> compactItemProvider,
            Provider<ChildSlab> headerItemProvider) {

        this.footerProvider = footerProvider;
        this.activityItemProvider = activityItemProvider;
        this.compactItemProvider = compactItemProvider;
        this.headerItemProvider = headerItemProvider;
    }

    @Override
    public Object get() {

        // The providers are handed over unresolved, so the adapter decides when to call get() and
        // may obtain several slabs of one kind. Order is AddNewSlab, AccountNameSlab, AccountSlab,
        // ChildSlab, matching the adapter's constructor.
        return new RoundaboutSlabAdapter(
                footerProvider,
                activityItemProvider,
                compactItemProvider,
                headerItemProvider
        );
    }
}
