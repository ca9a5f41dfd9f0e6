/*
 * Runnable that smoothly scrolls the shared domik fragment's scroll view to the target's bottom
 * coordinate, keeping x at 0. A null scroll view at run time fails the not-null check.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToViewRunnable implements Runnable {
    public final CommonDomikBaseFragment fragment;
    public final TextView target;

    public ScrollToViewRunnable(CommonDomikBaseFragment commonDomikBaseFragment, TextView textView) {
        this.fragment = commonDomikBaseFragment;
        this.target = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScrollView scrollView = this.fragment.scrollView;
        Intrinsics.checkNotNull(scrollView);
        scrollView.smoothScrollTo(0, this.target.getBottom());
    }
}
