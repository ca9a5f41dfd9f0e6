/*
 * Click listener for the action button of the progress result view. Every click calls the stored
 * zero-argument function; the view argument is ignored.
 */
package app.payment.view;

import android.view.View;

import com.yandex.payment.sdk.ui.view.ProgressResultView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressResultActionClickListener implements View.OnClickListener {
    public final Function0 action;

    @Override
    public final void onClick(View view) {
        Function0 action = this.action;
        int i = ProgressResultView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(action, "$action");
        action.invoke();
    }

    public ProgressResultActionClickListener(Function0 action) {
        this.action = action;
    }
}
