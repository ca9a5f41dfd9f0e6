/*
 * Success callback for bank icons. It maps each InstalledBankApp to a UriPaymentOption carrying
 * the bank's name, scheme and logo address, then passes the list to the caller.
 */
package app.payment.session.options;

import android.net.Uri;
import app.sdk.reflect.ResultCallback;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import payment.model.PaymentError;
import payment.model.PaymentOption;

/**
 * Hands the installed bank apps to the caller as options shown by their bank's logo.
 */
public final class IconsSuccess extends Lambda<Unit> implements Function1<List<InstalledBankApp>, Unit> {
    public final OptionsLoader optionsLoader;
    public final ResultCallback<List<PaymentOption.UriPaymentOption>, PaymentError> completion;

    public IconsSuccess(OptionsLoader optionsLoader, ResultCallback<List<PaymentOption.UriPaymentOption>, PaymentError> completion) {
        super(1);
        this.optionsLoader = optionsLoader;
        this.completion = completion;
    }

    @Override
    public Unit invoke(List<InstalledBankApp> apps) {
        // The options keep the input order. An empty input gives an empty list, which is still
        // reported as success.
        List<PaymentOption.UriPaymentOption> options = new ArrayList<>();
        for (InstalledBankApp app : apps) {
            // Uri.parse does not validate its input, so a malformed logoUrl still yields a Uri
            // here rather than failing.
            options.add(new PaymentOption.UriPaymentOption(app.bank.name, app.bank.schema, Uri.parse(app.bank.logoUrl)));
        }
        this.completion.onSuccess(options);
        return Unit.INSTANCE;
    }
}
