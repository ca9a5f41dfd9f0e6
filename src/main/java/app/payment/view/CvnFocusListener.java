/*
 * Focus listener for the CVN field. It reports each focus change to the view's form event callback
 * as a FocusChangeEvent tagged CVN, and it validates the field only when focus leaves it.
 */
package app.payment.view;

import android.view.View;

import app.payment.flow2.CardField;
import card.form.ui.FormEvent;

import com.yandex.payment.sdk.ui.view.CvnView;

import kotlin.jvm.internal.Intrinsics;

public final class CvnFocusListener implements View.OnFocusChangeListener {
    public final CvnView view;

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        CvnView cvnView = this.view;
        int i = CvnView.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(cvnView, "this$0");
        cvnView.formEventCallback.invoke(new FormEvent.FocusChangeEvent(hasFocus, CardField.CVN));
        if (!hasFocus) {
            cvnView.validate(true);
        }
    }

    public CvnFocusListener(CvnView cvnView) {
        this.view = cvnView;
    }
}
