/*
 * Observer that copies each Boolean it receives into the loading state of a suggestions view
 * model. That view model is held in the field named fragment.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import com.yandex.passport.internal.ui.base.BaseViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanValueObserver implements Observer {
    public final AccountSuggestionsViewModel fragment;

    public BooleanValueObserver(AccountSuggestionsViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseViewModel this$0 = fragment;
        Boolean bool = (Boolean) value;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null Boolean is passed on unchanged; only the view model is checked for null.
        this$0.isLoading.setValue(bool);
    }
}
