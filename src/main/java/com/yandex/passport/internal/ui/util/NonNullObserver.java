/*
 * Passes each LiveData value to the wrapped TypedObserver but drops null values, so the wrapped
 * observer never receives null.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.Observer;

public final class NonNullObserver implements Observer {
    public final TypedObserver observer;

    public NonNullObserver(TypedObserver typedObserver) {
        this.observer = typedObserver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TypedObserver observer = this.observer;
        if (obj != null) {
            observer.onChanged(obj);
        }
    }
}
