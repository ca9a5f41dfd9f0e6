package com.yandex.passport.internal.ui.util;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class SecureFlagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScreenshotDisabler screenshotDisabler;

    public SecureFlagLayoutListener(ScreenshotDisabler screenshotDisabler) {
        this.screenshotDisabler = screenshotDisabler;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ScreenshotDisabler screenshotDisabler = this.screenshotDisabler;
        TransformationMethod transformationMethod = screenshotDisabler.getEditText().getTransformationMethod();
        // Zero clears the bit through the mask below, so the window stops being secure once a
        // password transformation is set again.
        int flags = 0;
        // FLAG_SECURE (8192) while the text is shown without a password transformation
        if (!(transformationMethod instanceof PasswordTransformationMethod)) {
            flags = 8192;
        }
        // The window can be null, for example before the view is attached. The flag is then left
        // unchanged until a later layout pass. Setting the flags lays the window out again, so they
        // are set only when the bit changes, or each layout would start the next one.
        Window window = screenshotDisabler.findWindow();
        if (window != null && (window.getAttributes().flags & 8192) != flags) {
            // The mask limits the change to bit 8192, so other window flags are kept.
            window.setFlags(flags, 8192);
        }
    }
}
