/*
 * Reacts to keyboard visibility updates for CallConfirmFragment by trading the next button for
 * scroll space. The button is hidden and the scroll view gets the smaller bottom padding only in
 * landscape with the keyboard shown. Every other case restores the full padding and shows the
 * button.
 */
package com.yandex.passport.internal.ui.domik.call;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import app.bradenix.network.PassportUtilsKt;

import com.yandex.passport.R;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityObserver implements Observer {
    public final /* synthetic */ CallConfirmFragment fragment;

    public /* synthetic */ KeyboardVisibilityObserver(CallConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CallConfirmFragment fragment = this.fragment;
        Boolean keyboardShowed = (Boolean) obj;
        CallConfirmFragment.Companion companion = CallConfirmFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Button button = fragment.nextButton;
        // Orientation is judged from the button's view. In portrait the keyboard value is never
        // read, so portrait always falls through to the visible-button branch.
        if (PassportUtilsKt.isLandscape(button)) {
            Intrinsics.checkNotNullExpressionValue(keyboardShowed, "keyboardShowed");
            if (keyboardShowed.booleanValue()) {
                CallConfirmViews callConfirmViews = fragment.views;
                Intrinsics.checkNotNull(callConfirmViews);
                View view = callConfirmViews.scrollView;
                if (view != null) {
                    PassportUtilsKt.setBottomPaddingRes(view, R.dimen.passport_domik_bottom_scrollable_padding_without_button);
                }
                // 8 is View.GONE, so the hidden button takes no layout space.
                button.setVisibility(8);
                return;
            }
        }
        CallConfirmViews callConfirmViews = fragment.views;
        Intrinsics.checkNotNull(callConfirmViews);
        View view = callConfirmViews.scrollView;
        if (view != null) {
            PassportUtilsKt.setBottomPaddingRes(view, R.dimen.passport_domik_bottom_scrollable_padding_full);
        }
        // 0 is View.VISIBLE.
        button.setVisibility(0);
    }
}
