package com.yandex.passport.internal.ui.domik.common;

import q.e0.b.Function0;

/**
 * Action that submits the entered SMS code; it always returns null.
 */
public final class SubmitAction implements Function0 {
    public final DomikSmsFragmentBase fragment;

    public SubmitAction(DomikSmsFragmentBase domikSmsFragmentBase) {
        this.fragment = domikSmsFragmentBase;
    }

    @Override // q.e0.b.Function0
    public final Object invoke() {
        this.fragment.submitCode();
        return null;
    }
}
