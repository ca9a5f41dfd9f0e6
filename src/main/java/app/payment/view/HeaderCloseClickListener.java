/*
 * Click listener that forwards every click on the header close button to the stored zero-argument
 * function; the clicked view is ignored.
 */
package app.payment.view;

import android.view.View;

import com.yandex.payment.sdk.ui.view.HeaderView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderCloseClickListener implements View.OnClickListener {
    public final Function0 closeAction;

    @Override
    public final void onClick(View view) {
        Function0 onCloseButtonClick = this.closeAction;
        int i = HeaderView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(onCloseButtonClick, "$onCloseButtonClick");
        onCloseButtonClick.invoke();
    }

    public HeaderCloseClickListener(Function0 onCloseButtonClick) {
        this.closeAction = onCloseButtonClick;
    }
}
