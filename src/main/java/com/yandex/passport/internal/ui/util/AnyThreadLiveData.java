package com.yandex.passport.internal.ui.util;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A live value that may be set from any thread: off the main thread (the sign-in's background
 * tasks set their results) the value is posted.
 */
public class AnyThreadLiveData<T> extends MutableLiveData<T> {
    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}
