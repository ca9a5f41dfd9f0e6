/*
 * Observer that copies each ErrorCode it receives into the errors value of a suggestions view
 * model. That view model is held in the field named fragment.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarUiStateObserver implements Observer {
    public final AccountSuggestionsViewModel fragment;

    public AvatarUiStateObserver(AccountSuggestionsViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BaseViewModel this$0 = fragment;
        ErrorCode errorCode = (ErrorCode) value;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value is passed on as is; only the view model itself is checked for null.
        this$0.errors.setValue(errorCode);
    }
}
