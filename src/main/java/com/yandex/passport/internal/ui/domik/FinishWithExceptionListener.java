/*
 * Ends DomikActivity with an error: the observed value, a list of errors, is wrapped into one
 * PassportExceptionWrapper, put in the result Intent under the exception key and returned with
 * result code 13 before finishing.
 */
package com.yandex.passport.internal.ui.domik;

import android.content.Intent;

import com.yandex.passport.api.exception.PassportExceptionWrapper;
import com.yandex.passport.internal.ui.util.TypedObserver;

import java.util.List;

public final class FinishWithExceptionListener implements TypedObserver {
    public final DomikActivity activity;

    public FinishWithExceptionListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List errors = (List) obj;
        PassportExceptionWrapper exception = PassportExceptionWrapper.Companion.from(errors);
        activity.setResult(13, new Intent().putExtra("exception", exception));
        activity.finish();
    }
}
