/*
 * Dagger factory whose get() reads each provider once per call, null-checks the results and builds
 * a new DecoratorChain every time, with nothing cached. The filter's availability flags and the
 * SBP tokens mode feed a BindingFeatureFlags for the MethodFilter. The browser cards are mapped to
 * accounts for the MethodsAppender. The unboxed enabled flag goes to the BooleanFilter, and the
 * availability checker goes to the PaymentReadinessProvider.
 */
package app.payment.di;

import app.bradenix.coroutines.CoroutineUtils;
import app.pay.googlepay.wrapper.GooglePayClient.GooglePayClientHolder;
import app.payment.flow2.BindingFeatureFlags;
import app.payment.flow2.BooleanFilter;
import app.payment.flow2.PaymentAccount;
import app.payment.flow2.DecoratorChain;
import app.payment.flow2.MethodFilter;
import app.payment.flow2.MethodsAppender;
import app.payment.flow2.SbpTokensMode;
import app.payment.mapping.PaymentMappersKt;
import payment.model.BrowserCard;
import payment.model.PaymentMethodsFilter;
import payment.model.PaymentReadinessProvider;

import dagger.internal.Factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Assembles the payment-method decorator chain. Decorators are added in this order: readiness
 * check, method filter, appended browser-card options, then the SBP tokens boolean filter.
 */
public final class PaymentMethodDecoratorFactory implements Factory {
    public final BaseModule module;

    public final Provider<GooglePayClientHolder> availabilityCheckerProvider;

    public final Provider<Boolean> sbpTokensEnabled;

    public final Provider<SbpTokensMode> showSbpTokensFlag;

    public final Provider<List<BrowserCard>> browserCards;

    public final Provider<PaymentMethodsFilter> paymentMethodsFilter;

    public PaymentMethodDecoratorFactory(BaseModule module, Provider<GooglePayClientHolder> availabilityCheckerProvider, Provider<Boolean> sbpTokensEnabled, Provider<SbpTokensMode> showSbpTokensFlag, Provider<List<BrowserCard>> browserCards, Provider<PaymentMethodsFilter> paymentMethodsFilter) {
        this.module = module;

        this.availabilityCheckerProvider = availabilityCheckerProvider;

        this.sbpTokensEnabled = sbpTokensEnabled;

        this.showSbpTokensFlag = showSbpTokensFlag;

        this.browserCards = browserCards;

        this.paymentMethodsFilter = paymentMethodsFilter;
    }

    @Override
    public Object get() {
        BaseModule module = this.module;
        GooglePayClientHolder availabilityChecker = availabilityCheckerProvider.get();
        // Unboxing throws NullPointerException if the enabled-flag provider returns null.
        boolean sbpTokensEnabledValue = sbpTokensEnabled.get().booleanValue();
        SbpTokensMode showSbpTokens = showSbpTokensFlag.get();
        Iterable cards = (List<BrowserCard>) browserCards.get();
        PaymentMethodsFilter filter = paymentMethodsFilter.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(availabilityChecker, "googlePayAvailabilityChecker");
        Intrinsics.checkNotNullParameter(showSbpTokens, "showSBPTokensFlag");
        Intrinsics.checkNotNullParameter(cards, "browserCards");
        Intrinsics.checkNotNullParameter(filter, "paymentMethodsFilter");
        // A fresh chain on each get(), so two callers never share decorators.
        DecoratorChain chain = new DecoratorChain();
        chain.addDecorator(new PaymentReadinessProvider(availabilityChecker));
        // These repeat the checks above under a mapping's own parameter names, so they pass
        // whenever the earlier ones did.
        Intrinsics.checkNotNullParameter(filter, "<this>");
        Intrinsics.checkNotNullParameter(showSbpTokens, "showSbpTokens");
        boolean storedCardsAvailable = filter.isStoredCardAvailable;
        boolean googlePayAvailable = filter.isGooglePayAvailable;
        boolean sbpAvailable = filter.isSbpAvailable;
        // The mode, not the enabled flag, decides whether SBP tokens are shown in the method
        // flags; the enabled flag is used only by the BooleanFilter at the end.
        boolean sbpTokensShown = CoroutineUtils.shouldShowSbpTokens(showSbpTokens);
        // The sixth flag is taken from isYandexBankAccountAvailable as it stands.
        boolean newCardAvailable = filter.isYandexBankAccountAvailable;
        // The second flag is always false. The others come straight from the filter, except SBP
        // token visibility, which is derived from the mode.
        BindingFeatureFlags flags = new BindingFeatureFlags(storedCardsAvailable, false, googlePayAvailable, sbpAvailable, sbpTokensShown, newCardAvailable);
        chain.addDecorator(new MethodFilter(flags));
        ArrayList options = new ArrayList<>();
        // Cards whose mapping returns null are dropped, and an empty card list gives an empty
        // option list.
        for (BrowserCard card : (Iterable<BrowserCard>) cards) {
            // Example: three browser cards where createBankCard returns null for one give two
            // appended options.
            PaymentAccount option = PaymentMappersKt.createBankCard(card);
            if (option != null) {
                options.add(option);
            }
        }
        // toMutableList copies into a new list, so the appender holds its own list, separate from
        // the loop's buffer.
        List optionList = kotlin.collections.CollectionsKt.toMutableList(options);
        chain.addDecorator(new MethodsAppender(optionList));
        // Added last, so it comes after the appended card options in the chain.
        chain.addDecorator(new BooleanFilter(sbpTokensEnabledValue));
        return chain;
    }
}
