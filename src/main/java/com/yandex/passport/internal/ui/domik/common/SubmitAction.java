/*
 * Zero-argument action that runs the SMS fragment's code submission and returns null, since the
 * action yields no value.
 */
package com.yandex.passport.internal.ui.domik.common;

import kotlin.jvm.functions.Function0;

public final class SubmitAction implements Function0 {
    public final DomikSmsFragmentBase fragment;

    public SubmitAction(DomikSmsFragmentBase domikSmsFragmentBase) {
        this.fragment = domikSmsFragmentBase;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.submitCode();
        return null;
    }
}
