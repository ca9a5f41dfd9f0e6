/*
 * Observes a boolean and shows or hides the SMS fragment's next button, changing the content
 * layout's bottom padding so the scroll area fits whether or not the button takes space.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.View;

import androidx.lifecycle.Observer;
import com.yandex.passport.R;

public final class ButtonVisibilityObserver implements Observer {
    public final DomikSmsFragmentBase fragment;

    public ButtonVisibilityObserver(DomikSmsFragmentBase domikSmsFragmentBase) {
        this.fragment = domikSmsFragmentBase;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DomikSmsFragmentBase fragment = this.fragment;
        Boolean value = (Boolean) obj;
        // True hides the button with GONE, so it takes no layout space, and applies the padding
        // meant for no button; false shows it with the full padding. A null value fails on
        // unboxing here.
        if (value) {
            fragment.buttonNext.setVisibility(View.GONE);
            app.bradenix.network.PassportUtilsKt.setBottomPaddingRes(fragment.contentLayout, R.dimen.passport_domik_bottom_scrollable_padding_without_button);
        } else {
            fragment.buttonNext.setVisibility(View.VISIBLE);
            app.bradenix.network.PassportUtilsKt.setBottomPaddingRes(fragment.contentLayout, R.dimen.passport_domik_bottom_scrollable_padding_full);
        }
    }
}
