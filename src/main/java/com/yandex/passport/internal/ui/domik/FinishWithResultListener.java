/*
 * Finishes DomikActivity with RESULT_OK and the domik result's bundle as extras; a BindPhoneTrack
 * is unwrapped first, so the bound phone number travels in the same Intent.
 */
package com.yandex.passport.internal.ui.domik;

import android.content.Intent;

import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.util.TypedObserver;

public final class FinishWithResultListener implements TypedObserver {
    public final DomikActivity activity;

    public FinishWithResultListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Intent intent = new Intent();
        // A finished phone binding hands on its account's result with the bound number.
        if (obj instanceof BindPhoneTrack) {
            BindPhoneTrack track = (BindPhoneTrack) obj;
            intent.putExtra("phone-number", track.getPhoneNumber());
            obj = track.domikResult;
        }
        // Any other value must already be a DomikArguments, or this cast throws
        // ClassCastException.
        DomikArguments result = (DomikArguments) obj;
        intent.putExtras(result.toBundle());
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
