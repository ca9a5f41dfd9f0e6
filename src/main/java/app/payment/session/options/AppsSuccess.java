/*
 * Success callback for the bank-app list. It turns each InstalledBankApp into an AppPaymentOption
 * and passes the whole list to the caller.
 */
package app.payment.session.options;

import app.sdk.reflect.ResultCallback;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentError;
import payment.model.PaymentOption;

/**
 * Hands the installed bank apps to the caller as app payment options.
 */
public final class AppsSuccess extends Lambda<Unit> implements Function1<List<InstalledBankApp>, Unit> {
    public final ResultCallback<List<PaymentOption.AppPaymentOption>, PaymentError> completion;

    public AppsSuccess(ResultCallback<List<PaymentOption.AppPaymentOption>, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public Unit invoke(List<InstalledBankApp> apps) {
        // The options keep the order of the input list. An empty input gives an empty list, which
        // is still reported as success.
        List<PaymentOption.AppPaymentOption> options = new ArrayList<>();
        for (InstalledBankApp app : apps) {
            // Each option takes the bank's name and scheme together with the ResolveInfo of the
            // app found for that bank.
            options.add(new PaymentOption.AppPaymentOption(app.bank.name, app.bank.schema, app.resolveInfo));
        }
        this.completion.onSuccess(options);
        return Unit.INSTANCE;
    }
}
