/*
 * Observer that casts each emitted value to Boolean and passes it to setLoading on the owning view
 * model; a non-Boolean value throws ClassCastException.
 */
package com.yandex.passport.internal.ui.base;

import androidx.lifecycle.Observer;

public final class BooleanResultObserver implements Observer {

    public final BaseViewModel owner;

    public BooleanResultObserver(BaseViewModel baseViewModel) {
        this.owner = baseViewModel;
    }

    public final void onChanged(Object value) {
        BaseViewModel baseViewModel = this.owner;
        Boolean bool = (Boolean)value;
        baseViewModel.setLoading(bool);
    }
}
