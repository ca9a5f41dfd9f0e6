/*
 * Runnable that scrolls the social-buttons strip to its far end and then moves accessibility focus
 * inside the root view group. It acts only when the view is a HorizontalScrollView; for any other
 * view nothing is scrolled and no focus runnable is posted.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollSocialButtonsRunnable implements Runnable {
    public final /* synthetic */ View scrollSocialButtons;
    public final /* synthetic */ SocialButtonsController fragment;
    public final /* synthetic */ ViewGroup rootView;

    public ScrollSocialButtonsRunnable(View view, SocialButtonsController socialButtonsController, ViewGroup viewGroup) {
        this.scrollSocialButtons = view;
        this.fragment = socialButtonsController;
        this.rootView = viewGroup;
    }

    @Override
    public final void run() {
        View view = this.scrollSocialButtons;
        SocialButtonsController socialButtonsController = this.fragment;
        ViewGroup viewGroup = this.rootView;
        Intrinsics.checkNotNullParameter(view, "$scrollSocialButtons");
        Intrinsics.checkNotNullParameter(socialButtonsController, "this$0");
        Intrinsics.checkNotNullParameter(viewGroup, "$rootView");
        if (view instanceof HorizontalScrollView) {
            boolean rtl = socialButtonsController.ui.root.getResources().getConfiguration().getLayoutDirection() == 1;
            // The target x depends on layout direction. When not rtl, the root's measured width
            // (for example 720) is requested, and smoothScrollTo clamps it to the scroll range;
            // when rtl, 0 is used.
            int i = rtl ? 0 : viewGroup.getMeasuredWidth();
            ((HorizontalScrollView) view).smoothScrollTo(i, 0);
            // The focus runnable is posted after the scroll call, so the focus change runs on a
            // later pass of the message queue.
            view.post(new AccessibilityFocusRunnable(viewGroup));
        }
    }
}
