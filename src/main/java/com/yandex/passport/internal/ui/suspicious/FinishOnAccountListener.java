/*
 * Observer that finishes the hosting activity whenever it receives a value. The value itself is
 * ignored, and requireActivity throws if the fragment is detached.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.ui.util.TypedObserver;

public final class FinishOnAccountListener implements TypedObserver {
    public final SuspiciousEnterFragment fragment;

    public FinishOnAccountListener(SuspiciousEnterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        this.fragment.requireActivity().finish();
    }
}
