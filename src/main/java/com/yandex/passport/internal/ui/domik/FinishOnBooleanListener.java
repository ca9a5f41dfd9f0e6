/*
 * Observer that refreshes DomikActivity's toolbar on each change; the value is ignored and the
 * activity stays open.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.lifecycle.Observer;

public final class FinishOnBooleanListener implements Observer {
    public final DomikActivity activity;

    public FinishOnBooleanListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.updateToolbar();
    }
}
