/*
 * Deferred task that smoothly scrolls the login/password fragment's scroll view to a vertical
 * offset equal to the target text view's bottom, keeping x at 0. The scroll view must be non-null
 * when it runs, or the not-null check throws.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTargetRunnable implements Runnable {
    public final BaseLoginPasswordFragment fragment;
    public final TextView target;

    public ScrollToTargetRunnable(BaseLoginPasswordFragment baseLoginPasswordFragment, TextView textView) {
        this.fragment = baseLoginPasswordFragment;
        this.target = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScrollView scrollView = this.fragment.scrollView;
        Intrinsics.checkNotNull(scrollView);
        scrollView.smoothScrollTo(0, this.target.getBottom());
    }
}
