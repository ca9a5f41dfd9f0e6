/*
 * Observes a boolean on the phone autofill fragment and switches between the extra content and the
 * compact content with its spacers.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.View;
import android.widget.Space;
import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {
    public final PhoneNumberAutoFillFragment fragment;

    public VisibilityObserver(PhoneNumberAutoFillFragment phoneNumberAutoFillFragment) {
        this.fragment = phoneNumberAutoFillFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PhoneNumberAutoFillFragment fragment = this.fragment;
        boolean value = (Boolean) obj;
        // Extra content shows only if the value is false, extra content is not suppressed and it
        // is allowed. For example, false, not suppressed and allowed shows it, while true always
        // picks the compact form.
        boolean showExtra = !value && !fragment.extraContentSuppressed && fragment.extraContentAllowed;
        fragment.extraContent.setVisibility(showExtra ? View.VISIBLE : View.GONE);
        Space space = fragment.spaceTop;
        // Both spacers are optional and skipped when null; when present they are visible exactly
        // when the extra content is hidden, matching the compact content.
        if (space != null) {
            space.setVisibility(showExtra ? View.GONE : View.VISIBLE);
        }
        Space space1 = fragment.spaceBottom;
        if (space1 != null) {
            space1.setVisibility(showExtra ? View.GONE : View.VISIBLE);
        }
        fragment.compactContent.setVisibility(showExtra ? View.GONE : View.VISIBLE);
    }
}
