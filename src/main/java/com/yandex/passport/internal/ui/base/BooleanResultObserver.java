package com.yandex.passport.internal.ui.base;

import l.q.x;

public final class BooleanResultObserver implements x {

    public final BaseViewModel owner;

    public BooleanResultObserver(BaseViewModel baseViewModel) {
        this.owner = baseViewModel;
    }

    /**
     * Passes each Boolean, possibly null, to setLoading; other types throw.
     */
    public final void a(Object value) {
        BaseViewModel baseViewModel = this.owner;
        Boolean bool = (Boolean)value;
        baseViewModel.setLoading(bool);
    }
}
