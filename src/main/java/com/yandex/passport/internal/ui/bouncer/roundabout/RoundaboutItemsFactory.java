package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountNameSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab;

public final class RoundaboutItemsFactory implements n.b.d {
    public final p.a.a<AddNewSlab> footerProvider;
    public final p.a.a<AccountNameSlab> activityItemProvider;
    public final p.a.a<AccountSlab> compactItemProvider;
    public final p.a.a<ChildSlab> headerItemProvider;

    public RoundaboutItemsFactory(
            p.a.a<AddNewSlab> footerProvider,
            p.a.a<AccountNameSlab> activityItemProvider,
            p.a.a<AccountSlab> compactItemProvider,
            p.a.a<ChildSlab> headerItemProvider) {

        this.footerProvider = footerProvider;
        this.activityItemProvider = activityItemProvider;
        this.compactItemProvider = compactItemProvider;
        this.headerItemProvider = headerItemProvider;
    }

    @Override
    public Object get() {

        // Unlike the other factories, this passes the four providers themselves instead of calling
        // get(). The adapter therefore chooses when and how often to create each slab, and none is
        // built here.
        return new RoundaboutSlabAdapter(
                footerProvider,
                activityItemProvider,
                compactItemProvider,
                headerItemProvider
        );
    }
}
