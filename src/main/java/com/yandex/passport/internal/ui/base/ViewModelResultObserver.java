package com.yandex.passport.internal.ui.base;

import com.yandex.passport.internal.ui.ErrorCode;

import l.q.x;

public final class ViewModelResultObserver implements x {

    public final BaseViewModel owner;

    public ViewModelResultObserver(BaseViewModel baseViewModel) {
        this.owner = baseViewModel;
    }

    /**
     * Forwards each value to errors; a value that is not an ErrorCode throws ClassCastException.
     */
    public final void a(Object value) {
        BaseViewModel baseViewModel = this.owner;
        ErrorCode errorCode = (ErrorCode)value;
        baseViewModel.errors.l(errorCode);
    }
}
