/*
 * Lets a decorator change a PaymentResult without altering it. The constructor copies all fourteen
 * fields of the source, callers then overwrite the public fields or call setAccounts, and build
 * passes the current values to the full PaymentResult constructor. The accounts list is shared by
 * reference with the source until setAccounts replaces it.
 */
package app.payment.flow2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable copy of a PaymentResult; build makes a new result from the current values.
 */
public class PaymentResultBuilder {
    public List<PaymentAccount> accounts;
    public boolean applePayAvailable;
    public boolean googlePayAvailable;
    public boolean spbQrAvailable;
    public boolean sbpTokenAvailable;
    public boolean cashAvailable;
    public boolean newCard;
    public boolean unbindable;
    public boolean sbpAllowed;
    public boolean verificationAllowed;
    public boolean logoVisible;
    public boolean forceUpdate;
    public boolean needsReadiness;
    public boolean ready;

    /**
     * needsReadiness and ready are copied as they stand rather than going through the short
     * PaymentResult constructor, so the source's readiness state is kept and not reset to
     * googlePayAvailable.
     */
    public PaymentResultBuilder(PaymentResult source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.accounts = source.accounts;
        this.applePayAvailable = source.applePayAvailable;
        this.googlePayAvailable = source.googlePayAvailable;
        this.spbQrAvailable = source.spbQrAvailable;
        this.sbpTokenAvailable = source.sbpTokenAvailable;
        this.cashAvailable = source.cashAvailable;
        this.newCard = source.newCard;
        this.unbindable = source.unbindable;
        this.sbpAllowed = source.sbpAllowed;
        this.verificationAllowed = source.verificationAllowed;
        this.logoVisible = source.logoVisible;
        this.forceUpdate = source.forceUpdate;
        this.needsReadiness = source.needsReadiness;
        this.ready = source.ready;
    }

    /**
     * Accounts is the only field with a setter. It rejects null here instead of leaving the
     * failure to the PaymentResult constructor's null check at build time.
     */
    public final void setAccounts(List<PaymentAccount> accounts) {
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        this.accounts = accounts;
    }

    /**
     * Each call makes a new PaymentResult, so one builder can produce several results. The
     * arguments must stay in the full constructor's parameter order: most are booleans, so a swap
     * would still compile.
     */
    public final PaymentResult build() {
        return new PaymentResult(accounts, applePayAvailable, googlePayAvailable, spbQrAvailable, sbpTokenAvailable, cashAvailable, newCard, unbindable, sbpAllowed, verificationAllowed, logoVisible, forceUpdate, needsReadiness, ready);
    }
}
