/*
 * Click handler for the scanner button: it hands the form's inputCallback to the form's scanner.
 */
package card.form.ui;

import android.view.View;

import app.payment.sheet.ResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerClickListener implements View.OnClickListener {

    public final CardForm form;

    public ScannerClickListener(CardForm form) {
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        CardForm this$0 = this.form;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // The scanner is read at click time; if it is null the click is ignored.
        ResultListener resultListener = this$0.scanner;
        if (resultListener != null) {
            resultListener.deliver(this$0.inputCallback);
        }
    }
}
