/*
 * Observer that finishes DomikActivity whenever it is notified, ignoring the value it receives and
 * setting no result of its own.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.util.TypedObserver;

public final class FinishActivityListener implements TypedObserver {
    public final DomikActivity activity;

    public FinishActivityListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.finish();
    }
}
