/*
 * Click listener that forwards every click on the header back button to the stored zero-argument
 * function; the clicked view is ignored.
 */
package app.payment.view;

import android.view.View;

import com.yandex.payment.sdk.ui.view.HeaderView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderBackClickListener implements View.OnClickListener {
    public final Function0 backAction;

    @Override
    public final void onClick(View view) {
        Function0 onBackButtonClick = this.backAction;
        int i = HeaderView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(onBackButtonClick, "$onBackButtonClick");
        onBackButtonClick.invoke();
    }

    public HeaderBackClickListener(Function0 onBackButtonClick) {
        this.backAction = onBackButtonClick;
    }
}
