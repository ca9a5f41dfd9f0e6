/*
 * Observer that casts each value to ErrorCode and sets it on the owner's errors LiveData, which
 * BaseFragment observes to call handleResult.
 */
package com.yandex.passport.internal.ui.base;

import com.yandex.passport.internal.ui.ErrorCode;

import androidx.lifecycle.Observer;

public final class ViewModelResultObserver implements Observer {

    public final BaseViewModel owner;

    public ViewModelResultObserver(BaseViewModel baseViewModel) {
        this.owner = baseViewModel;
    }

    public final void onChanged(Object value) {
        BaseViewModel baseViewModel = this.owner;
        ErrorCode errorCode = (ErrorCode)value;
        // LiveData.setValue must run on the main thread, so this observer has to be notified
        // there.
        baseViewModel.errors.setValue(errorCode);
    }
}
