/*
 * Forwards a method picked in the list to PaymentSheetViewModel.reportMethodSelection with the
 * user-initiated flag set to true. The selection is reported, and a picked NewCard opens the
 * add-card state.
 */
package app.payment.sheet.flow;

import payment.model.PaymentSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MethodSelectedHandler extends Lambda<Unit> implements Function1<PaymentSource, Unit> {
    public final PaymentSheetViewModel viewModel;

    public MethodSelectedHandler(PaymentSheetViewModel paymentSheetViewModel) {
        super(1);
        this.viewModel = paymentSheetViewModel;
    }

    @Override
    public Unit invoke(PaymentSource paymentSource) {
        Intrinsics.checkNotNullParameter(paymentSource, "it");
        this.viewModel.reportMethodSelection(true, paymentSource);
        return Unit.INSTANCE;
    }
}
