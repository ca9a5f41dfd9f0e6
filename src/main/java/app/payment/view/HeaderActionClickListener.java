/*
 * Click listener that forwards every click on the header action button to the stored zero-argument
 * function; the clicked view is ignored.
 */
package app.payment.view;

import android.view.View;

import com.yandex.payment.sdk.ui.view.HeaderView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderActionClickListener implements View.OnClickListener {
    public final Function0 action;

    @Override
    public final void onClick(View view) {
        Function0 onActionButtonClick = this.action;
        int i = HeaderView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(onActionButtonClick, "$onActionButtonClick");
        onActionButtonClick.invoke();
    }

    public HeaderActionClickListener(Function0 onActionButtonClick) {
        this.action = onActionButtonClick;
    }
}
