/*
 * Runnable that, when run, takes the child at index 3 of the stored view group and, if that child
 * exists, performs an accessibility action and sends an accessibility event on it. With three or
 * fewer children it does nothing.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityFocusRunnable implements Runnable {
    public final /* synthetic */ ViewGroup rootView;

    public AccessibilityFocusRunnable(ViewGroup viewGroup) {
        this.rootView = viewGroup;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.rootView;
        Intrinsics.checkNotNullParameter(viewGroup, "$rootView");
        // move accessibility focus to the fourth child
        if (viewGroup.getChildCount() > 3) {
            View childAt = viewGroup.getChildAt(3);
            if (childAt != null) {
                childAt.performAccessibilityAction(64, null);
            }
            if (childAt != null) {
                childAt.sendAccessibilityEvent(32768);
            }
        }
    }
}
