/*
 * One-argument callback that writes the Boolean it receives into the activity's
 * commonViewModel.showProgressData and returns null. A null value passes the cast and is stored as
 * it is.
 */
package com.yandex.passport.internal.ui.domik;

import kotlin.jvm.functions.Function1;

public final class ProgressBooleanObserver implements Function1 {
    public final DomikActivity activity;

    public ProgressBooleanObserver(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean show = (Boolean) value;
        activity.commonViewModel.showProgressData.setValue(show);
        return null;
    }
}
