/*
 * Runs a stored no-argument function each time the view it is set on is clicked; the function is
 * fixed once at construction.
 */
package app.payment.webview;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    @Override
    public final void onClick(View view) {
        // The action is only null-checked here, so a null action passes the constructor and throws
        // on the first click.
        Function0 $action = action;
        Intrinsics.checkNotNullParameter($action, "$action");
        $action.invoke();
    }

    public ActionClickListener(Function0 action2) {
        this.action = action2;
    }
}
