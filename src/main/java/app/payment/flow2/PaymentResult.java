package app.payment.flow2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Payment methods available for one payment: the stored accounts and the availability flags.
 * Decorators change a copy made with toBuilder.
 */
public class PaymentResult {
    public final List<PaymentAccount> accounts;
    public final boolean applePayAvailable;
    public final boolean googlePayAvailable;
    public final boolean spbQrAvailable;
    public final boolean sbpTokenAvailable;
    public final boolean cashAvailable;
    public final boolean newCard;
    public final boolean unbindable;
    public final boolean sbpAllowed;
    public final boolean verificationAllowed;
    public final boolean logoVisible;
    public final boolean forceUpdate;
    public final boolean needsReadiness;
    public final boolean ready;

    /**
     * The methods as the backend lists them: Google Pay, where the backend offers it, waits for the
     * wallet's readiness (needsReadiness), and is ready until the wallet answers.
     */
    public PaymentResult(List<PaymentAccount> accounts, boolean applePayAvailable, boolean googlePayAvailable, boolean spbQrAvailable, boolean sbpTokenAvailable, boolean cashAvailable) {
        this(accounts, applePayAvailable, googlePayAvailable, spbQrAvailable, sbpTokenAvailable, cashAvailable, false, false, false, false, false, false, googlePayAvailable, googlePayAvailable);
    }

    public PaymentResult(List<PaymentAccount> accounts, boolean applePayAvailable, boolean googlePayAvailable, boolean spbQrAvailable, boolean sbpTokenAvailable, boolean cashAvailable, boolean newCard, boolean unbindable, boolean sbpAllowed, boolean verificationAllowed, boolean logoVisible, boolean forceUpdate, boolean needsReadiness, boolean ready) {
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        this.accounts = accounts;
        this.applePayAvailable = applePayAvailable;
        this.googlePayAvailable = googlePayAvailable;
        this.spbQrAvailable = spbQrAvailable;
        this.sbpTokenAvailable = sbpTokenAvailable;
        this.cashAvailable = cashAvailable;
        this.newCard = newCard;
        this.unbindable = unbindable;
        this.sbpAllowed = sbpAllowed;
        this.verificationAllowed = verificationAllowed;
        this.logoVisible = logoVisible;
        this.forceUpdate = forceUpdate;
        this.needsReadiness = needsReadiness;
        this.ready = ready;
    }

    public final PaymentResultBuilder toBuilder() {
        return new PaymentResultBuilder(this);
    }
}
