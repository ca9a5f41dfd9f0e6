/*
 * Adapts a Kotlin no-argument function to a click listener, calling it on every click and ignoring
 * which view was clicked.
 */
package app.ui.common;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 function0 = this.action;
        // A null action is not caught when the listener is built; it throws here on the first
        // click.
        Intrinsics.checkNotNullParameter(function0, "$action");
        function0.invoke();
    }
}
