/*
 * No-argument callback that clears the activity's shared phone authentication data by setting
 * commonViewModel.phoneAuthData to null, then returns null.
 */
package com.yandex.passport.internal.ui.domik;

import kotlin.jvm.functions.Function0;

public final class ClearProgressCallback implements Function0 {
    public final DomikActivity activity;

    public ClearProgressCallback(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.commonViewModel.phoneAuthData.setValue(null);
        return null;
    }
}
