/*
 * Whenever notified, ends DomikActivity with RESULT_OK and an Intent whose
 * forbidden_web_am_for_this_auth extra is true, ignoring the observed value.
 */
package com.yandex.passport.internal.ui.domik;

import android.content.Intent;

import com.yandex.passport.internal.ui.util.TypedObserver;

public final class ForbiddenWebAmListener implements TypedObserver {
    public final DomikActivity activity;

    public ForbiddenWebAmListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Intent intent = new Intent();
        intent.putExtra("forbidden_web_am_for_this_auth", true);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
