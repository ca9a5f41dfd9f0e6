/*
 * Scrolls a domik fragment's scroll view down to the bottom of its content.
 */
package com.yandex.passport.internal.ui.domik.base;

public final class ScrollToBottomRunnable implements Runnable {
    public final BaseDomikFragment fragment;

    public ScrollToBottomRunnable(BaseDomikFragment baseDomikFragment) {
        this.fragment = baseDomikFragment;
    }

    @Override
    public final void run() {
        BaseDomikFragment baseDomikFragment = this.fragment;
        // The content's bottom is read when run() executes, so the target follows the layout at
        // that moment.
        baseDomikFragment.scrollView.smoothScrollTo(0, baseDomikFragment.content.getBottom());
    }
}
