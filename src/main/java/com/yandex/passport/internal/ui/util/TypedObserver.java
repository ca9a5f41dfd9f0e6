/*
 * LiveData observer typed to the values it receives.
 */
package com.yandex.passport.internal.ui.util;

import androidx.lifecycle.Observer;

public interface TypedObserver<T> extends Observer<T> {
    @Override // androidx.lifecycle.Observer
    void onChanged(T value);
}
