/*
 * Implements the public payment API on top of an injection component built once in the constructor
 * from many configuration values. The constructor keeps the card-binding controller and action API
 * in fields, while option loaders and method providers are fetched from the component on each
 * call. startPayment builds a per-payment sub-component and stores it in payingComponent; setCard
 * and setCvn act only while that field is set, and it is cleared when the payment finishes or
 * fails to start. submitCard goes to the card-binding controller instead and does not depend on a
 * running payment. In CORE mode the shared analytics params also receive the payer, merchant
 * token, a random instance id and, later, the payment token.
 */
package app.payment.session;

import android.content.Context;

import app.bradenix.coroutines.CoroutineUtils;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.component.SubComponent;
import app.json.Flows;
import app.json.Promise;
import app.pay.googlepay.callbacks.BindingModel;
import app.pay.googlepay.callbacks.CardBindFailureHandler;
import app.pay.googlepay.callbacks.CardBindResultHandler;
import app.pay.googlepay.callbacks.CardBindSuccessHandler;
import app.pay.googlepay.callbacks.SbpBindResultFailureHandler;
import app.pay.googlepay.callbacks.SbpCardBindingController;
import app.payment.PaymentApi;
import app.payment.di.BaseModule;
import app.payment.di.PaymentModule;
import app.payment.di.ProviderModule;
import app.payment.di.SecondaryModule;
import app.payment.flow2.CardInfo;
import app.payment.flow2.CombinedResultMapper;
import app.payment.flow2.IdentityMapper;
import app.payment.flow2.MethodsLoadHandler;
import app.payment.flow2.MethodsReadyMapper;
import app.payment.flow2.MethodsResolveHandler;
import app.payment.flow2.MethodsResultMapper;
import app.payment.flow2.MobileBackendApi;
import app.payment.flow2.PaymentController;
import app.payment.flow2.PaymentResult;
import app.payment.flow2.PaymentMethodsProvider;
import app.payment.flow2.SbpMethodsProvider;
import app.payment.flow2.BankMapper;
import app.payment.flow2.PaymentMethodsResponse;
import app.payment.flow2.SbpMethodsMapper;
import app.pay.googlepay.Session;
import app.payment.flow2.PaymentParams3;
import app.payment.flow2.PaymentResponseHandler2;
import app.payment.flow2.PaymentResponseMapper;
import app.payment.flow2.PaymentSdkSource;
import app.payment.flow2.AnalyticsEvents;
import app.payment.flow2.RetryPolicy;
import app.payment.flow2.SbpTokensMode;
import app.payment.flow2.SecondaryMethodsMapper;
import app.payment.flow2.SecondaryReadyMapper;
import app.payment.flow2.ShowSbpTokensRequest;
import app.payment.mapping.PaymentMappersKt;
import payment.model.ActivityLauncher;
import payment.model.AppInfo;
import payment.model.BoundCard;
import payment.model.BrowserCard;
import payment.model.CardNetworks;
import payment.model.ConsoleLoggingMode;
import payment.model.OrderInfo;
import payment.model.Payer;
import payment.model.PaymentCredential;
import payment.model.PaymentEnvironment;
import payment.model.PaymentError;
import payment.model.PaymentMethodsFilter;
import payment.model.PaymentOption;
import payment.model.PaymentSource;
import payment.model.PaymentToken2;
import payment.model.MerchantToken;
import payment.model.Result;
import payment.model.SdkMode;
import payment.model.WebViewCallbacks;
import app.payment.session.options.AppsError;
import app.payment.session.options.AppsSuccess;
import app.payment.session.options.IconsError;
import app.payment.session.options.IconsSuccess;
import app.payment.session.options.OptionsLoader;
import app.sdk.reflect.ResultCallback;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class PaymentSessionController implements PaymentApi, CardInputHandler {
    public final SbpCardBindingController cardInteractor;
    public final PaymentApi.ActionApi cardsInfo;
    public final AppComponent component;
    public final SdkMode metricaInitMode;

    /**
     * Non-null from the moment startPayment stores a sub-component until the onFinished callback
     * or a start error resets it; a second startPayment in that window fails with an error instead
     * of replacing it.
     */
    public SubComponent payingComponent;

    /**
     * activityLauncher, textOption, paymentCredential, secondTextOption and thirdTextOption are
     * not null-checked here and are forwarded to the component as they are.
     */
    public PaymentSessionController(Context context, Payer payer, MerchantToken merchant, WebViewCallbacks callbacks, ActivityLauncher activityLauncher, boolean sbpTokensEnabled, boolean firstOption, String textOption, int numberOption, PaymentCredential paymentCredential, boolean secondOption, boolean thirdOption, String secondTextOption, String thirdTextOption, AppInfo appInfo, List<BrowserCard> browserCards, PaymentMethodsFilter paymentMethodsFilter, PaymentEnvironment environment, ConsoleLoggingMode consoleLoggingMode, CardNetworks gpayAllowedCardNetworks, SdkMode metricaInitMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(browserCards, "browserCards");
        Intrinsics.checkNotNullParameter(paymentMethodsFilter, "paymentMethodsFilter");
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(consoleLoggingMode, "consoleLoggingMode");
        Intrinsics.checkNotNullParameter(gpayAllowedCardNetworks, "gpayAllowedCardNetworks");
        Intrinsics.checkNotNullParameter(metricaInitMode, "metricaInitMode");
        this.metricaInitMode = metricaInitMode;
        // Maps the flag to the enum the component expects: true gives enabled, false gives
        // disabled.
        SbpTokensMode sbpTokensMode = sbpTokensEnabled ? SbpTokensMode.enabled : SbpTokensMode.disabled;
        // Boxing never yields null, so these requireNonNull calls always pass; the boxed values
        // are what the builder checks and the component constructor take.
        Boolean firstOptionValue = Boolean.valueOf(firstOption);
        Objects.requireNonNull(firstOptionValue);
        Integer numberOptionValue = Integer.valueOf(numberOption);
        Objects.requireNonNull(numberOptionValue);
        Boolean secondOptionValue = Boolean.valueOf(secondOption);
        Objects.requireNonNull(secondOptionValue);
        Boolean thirdOptionValue = Boolean.valueOf(thirdOption);
        Objects.requireNonNull(thirdOptionValue);
        // Each value checked here is paired with its declared type; the text options, the
        // credential and the launcher are left out of these checks.
        CoroutineUtils.checkBuilderRequirement(context, Context.class);
        CoroutineUtils.checkBuilderRequirement(payer, Payer.class);
        CoroutineUtils.checkBuilderRequirement(merchant, MerchantToken.class);
        CoroutineUtils.checkBuilderRequirement(callbacks, WebViewCallbacks.class);
        CoroutineUtils.checkBuilderRequirement(sbpTokensMode, SbpTokensMode.class);
        CoroutineUtils.checkBuilderRequirement(firstOptionValue, Boolean.class);
        CoroutineUtils.checkBuilderRequirement(numberOptionValue, Integer.class);
        CoroutineUtils.checkBuilderRequirement(secondOptionValue, Boolean.class);
        CoroutineUtils.checkBuilderRequirement(thirdOptionValue, Boolean.class);
        CoroutineUtils.checkBuilderRequirement(appInfo, AppInfo.class);
        CoroutineUtils.checkBuilderRequirement(browserCards, List.class);
        CoroutineUtils.checkBuilderRequirement(paymentMethodsFilter, PaymentMethodsFilter.class);
        CoroutineUtils.checkBuilderRequirement(gpayAllowedCardNetworks, CardNetworks.class);
        CoroutineUtils.checkBuilderRequirement(environment, PaymentEnvironment.class);
        CoroutineUtils.checkBuilderRequirement(consoleLoggingMode, ConsoleLoggingMode.class);
        // Argument order differs from this constructor's parameters: thirdTextOption comes before
        // textOption, and gpayAllowedCardNetworks before environment; the final argument is null.
        this.component = new AppComponentImpl(new BaseModule(), new ProviderModule(), new SecondaryModule(), context, payer, merchant, callbacks, activityLauncher, sbpTokensMode, firstOptionValue, thirdTextOption, textOption, numberOptionValue, paymentCredential, secondOptionValue, thirdOptionValue, secondTextOption, appInfo, browserCards, paymentMethodsFilter, gpayAllowedCardNetworks, environment, consoleLoggingMode, null);
        // Fetched once into a final field, so getConfirmationApi and submitCard always work on the
        // same binding controller and its pending-completion state.
        this.cardInteractor = ((AppComponentImpl) this.component).cardBindingControllerProvider.get();
        this.cardsInfo = ((AppComponentImpl) this.component).actionApiProvider.get();
        // AnalyticsEvents.params is shared static state, so another CORE-mode controller overwrites
        // these values. The clear() keeps a previous uid from lingering when payer.uid is null.
        if (metricaInitMode == SdkMode.CORE) {
            AnalyticsEvents.EventBuilder registerCall = AnalyticsEvents.builder;
            PaymentParams3 params = AnalyticsEvents.params;
            params.values.clear();
            String uid = payer.uid;
            if (uid != null) {
                CoroutineUtils.putValue(params.values, "uid", uid);
            }
            // A null service token throws here, after the clear but before anything is stored.
            String serviceToken = merchant.serviceToken;
            Intrinsics.checkNotNullParameter(serviceToken, "value");
            CoroutineUtils.putValue(params.values, "service_token", serviceToken);
            // Each CORE-mode controller tags analytics with a new random UUID as its API instance
            // id and CORE as its source.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            params.withApiInstance(uuid, PaymentSdkSource.CORE);
        }
    }

    @Override // app.payment.PaymentApi
    public PaymentApi.ActionApi getActionApi() {
        return this.cardsInfo;
    }

    /**
     * The binding controller serves as the confirmation API; it is the same object whose pending
     * completion submitCard consumes.
     */
    @Override // app.payment.PaymentApi
    public PaymentApi.CardApi getConfirmationApi() {
        return this.cardInteractor;
    }

    @Override // app.payment.PaymentApi
    public void loadAppOptions(ResultCallback<List<PaymentOption.AppPaymentOption>, PaymentError> resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, "completion");
        OptionsLoader optionsLoader = ((AppComponentImpl) this.component).optionsLoaderProvider.get();
        Objects.requireNonNull(optionsLoader);
        Intrinsics.checkNotNullParameter(resultCallback, "completion");
        optionsLoader.optionsSource.fetch().subscribe(new AppsSuccess(resultCallback), new AppsError(resultCallback));
    }

    @Override // app.payment.PaymentApi
    public void loadIconOptions(ResultCallback<List<PaymentOption.UriPaymentOption>, PaymentError> resultCallback) {
        Intrinsics.checkNotNullParameter(resultCallback, "completion");
        OptionsLoader optionsLoader = ((AppComponentImpl) this.component).optionsLoaderProvider.get();
        Objects.requireNonNull(optionsLoader);
        Intrinsics.checkNotNullParameter(resultCallback, "completion");
        optionsLoader.optionsSource.fetch().subscribe(new IconsSuccess(optionsLoader, resultCallback), new IconsError(resultCallback));
    }

    @Override // app.payment.PaymentApi
    public Result<List<PaymentSource>> getMethods() {
        PaymentMethodsProvider retryPolicy = ((AppComponentImpl) this.component).paymentMethodsProviderProvider.get();
        ShowSbpTokensRequest request = new ShowSbpTokensRequest(retryPolicy.showSbpTokens);
        MobileBackendApi paymentService = retryPolicy.backendApi;
        Objects.requireNonNull(paymentService);
        Intrinsics.checkNotNullParameter(request, "request");
        // Blocks until the backend answers
        Result result = PaymentMappersKt.awaitResult(paymentService.networkService.<PaymentMethodsResponse>execute(request, BankMapper.INSTANCE, RetryPolicy.retryOnce).then(SbpMethodsMapper.INSTANCE).flatThen(new SbpMethodsProvider(retryPolicy)), 0L);
        Result methods;
        // A failure keeps its error and is rewrapped in the new result type; a success is
        // converted with getPaymentMethods.
        if (result instanceof Result.Failure) {
            methods = new Result.Failure<>(((Result.Failure) result).error);
        } else {
            if (!(result instanceof Result.Success)) {
                // Only Success and Failure are handled; any other Result subtype throws
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            methods = new Result.Success<>(PaymentMappersKt.getPaymentMethods((PaymentResult) ((Result.Success) result).value, true));
        }
        return methods;
    }

    @Override // app.payment.PaymentApi
    public void startPayment(PaymentToken2 paymentToken2, OrderInfo orderInfo, boolean optionFlag, ResultCallback<PaymentApi.PaymentSession, PaymentError> resultCallback) {
        Intrinsics.checkNotNullParameter(paymentToken2, "paymentToken");
        Intrinsics.checkNotNullParameter(resultCallback, "completion");
        if (this.payingComponent != null) {
            resultCallback.onError(PaymentError.FACTORY.fromMessage("Failed to start payment. \"payingComponent\" is not null."));
            return;
        }
        AppComponentImpl root = ((AppComponentImpl) this.component).root;
        Boolean optionValue = Boolean.valueOf(optionFlag);
        Objects.requireNonNull(optionValue);
        // Releases the paying component once the payment finishes
        Function0<Unit> onFinished = () -> {
            this.payingComponent = null;
            return Unit.INSTANCE;
        };
        CoroutineUtils.checkBuilderRequirement(paymentToken2, PaymentToken2.class);
        CoroutineUtils.checkBuilderRequirement(optionValue, Boolean.class);
        CoroutineUtils.checkBuilderRequirement(onFinished, Function0.class);
        // orderInfo is not null-checked and goes straight into the sub-component; the final
        // argument is null.
        AppComponentImpl.SubComponentImpl createSubComponent = new AppComponentImpl.SubComponentImpl(root, new PaymentModule(), paymentToken2, orderInfo, optionValue, onFinished, null);
        // In CORE mode the payment token is added to the shared analytics params before the flow
        // starts.
        if (this.metricaInitMode == SdkMode.CORE) {
            AnalyticsEvents.EventBuilder registerCall = AnalyticsEvents.builder;
            AnalyticsEvents.params.withPaymentToken(paymentToken2.token);
        }
        // Set before the flow is started, so setCard and setCvn calls made while it runs reach
        // this payment.
        this.payingComponent = createSubComponent;
        Session adLoader = createSubComponent.getAdLoader();
        // This wrapper clears payingComponent on error, so a failed start lets a later
        // startPayment proceed.
        PaymentSessionCompletion completion = new PaymentSessionCompletion(resultCallback, createSubComponent, this);
        Objects.requireNonNull(adLoader);
        Intrinsics.checkNotNullParameter(completion, "completion");
        PaymentController session = adLoader.session;
        // Two chains over the same paymentMethods promise are joined by Flows.all: one loads,
        // resolves and maps the primary methods, the other maps the secondary ones. The combined
        // result goes to PaymentFlowStartHandler, and a failure in either chain goes to
        // PaymentFlowFailureHandler; both handlers receive the completion.
        Flows.all((List) kotlin.collections.CollectionsKt.mutableListOf(new Promise[]{session.paymentMethods.then(new MethodsLoadHandler(session)).flatThen(new MethodsResolveHandler(session)).then(MethodsResultMapper.INSTANCE).then(MethodsReadyMapper.INSTANCE), session.paymentMethods.then(SecondaryMethodsMapper.INSTANCE).then(SecondaryReadyMapper.INSTANCE)})).then(CombinedResultMapper.INSTANCE)
                .then(new PaymentFlowStartHandler(adLoader, completion)).catchError(new PaymentFlowFailureHandler(completion));
    }

    @Override // app.payment.session.CardInputHandler
    public void setCard(CardInfo cardInfo) {
        Session adLoader;
        Intrinsics.checkNotNullParameter(cardInfo, "card");
        SubComponent subComponent = this.payingComponent;
        if (subComponent != null && (adLoader = ((AppComponentImpl.SubComponentImpl) subComponent).getAdLoader()) != null) {
            Intrinsics.checkNotNullParameter(cardInfo, "card");
            if (adLoader.state instanceof PaymentSource.NewCard) {
                PaymentController session = adLoader.session;
                String methodId = adLoader.getMethodId();
                Session.Callback callback = new Session.Callback(adLoader);
                Objects.requireNonNull(session);
                Intrinsics.checkNotNullParameter(cardInfo, "card");
                Intrinsics.checkNotNullParameter(callback, "callback");
                // Once the payment methods promise resolves, the card goes to
                // PaymentResponseHandler2 with the current method id and a callback bound to this
                // session; the resulting promise is passed to track.
                adLoader.track(session.paymentMethods.flatThen(new PaymentResponseHandler2(session, cardInfo, methodId, callback)));
            }
        }
    }

    @Override // app.payment.session.CardInputHandler
    public void submitCard(CardInfo cardInfo) {
        Intrinsics.checkNotNullParameter(cardInfo, "card");
        SbpCardBindingController controller = this.cardInteractor;
        Objects.requireNonNull(controller);
        Intrinsics.checkNotNullParameter(cardInfo, "card");
        ResultCallback<BoundCard, PaymentError> pendingCompletion = controller.cardBindCompletion;
        if (pendingCompletion != null) {
            controller.cardBindCompletion = null;
            // The first card goes through a plain bind, later ones through the callback variant
            if (controller.hasBound) {
                BindingModel bindingModel = controller.bindingModel;
                // Both branches wrap the pending completion with the controller's callbacks; they
                // differ in the confirm call and the first handler, CardBindSuccessHandler here
                // and CardBindResultHandler below.
                SbpCardBindingController.CardBindingCallback bindCompletion = new SbpCardBindingController.CardBindingCallback(controller.callbacks, pendingCompletion);
                Objects.requireNonNull(bindingModel);
                Intrinsics.checkNotNullParameter(cardInfo, "card");
                Intrinsics.checkNotNullParameter(bindCompletion, "completion");
                bindingModel.bindingService.confirmWithListener(cardInfo, new BindingModel.BindingUriListener(bindCompletion)).then(new CardBindSuccessHandler(bindCompletion)).catchError(new CardBindFailureHandler(bindCompletion));
            } else {
                BindingModel bindingModel = controller.bindingModel;
                SbpCardBindingController.CardBindingCallback bindCompletion = new SbpCardBindingController.CardBindingCallback(controller.callbacks, pendingCompletion);
                Objects.requireNonNull(bindingModel);
                Intrinsics.checkNotNullParameter(cardInfo, "card");
                Intrinsics.checkNotNullParameter(bindCompletion, "completion");
                bindingModel.bindingService.confirm(cardInfo).then(new CardBindResultHandler(bindCompletion)).catchError(new CardBindFailureHandler(bindCompletion));
            }
            // Set after either branch, so the next submit takes the listener branch.
            controller.hasBound = true;
        }
    }

    @Override // app.payment.session.CardInputHandler
    public void setCvn(String cvn) {
        Session adLoader;
        Intrinsics.checkNotNullParameter(cvn, "cvn");
        SubComponent subComponent = this.payingComponent;
        if (subComponent != null && (adLoader = ((AppComponentImpl.SubComponentImpl) subComponent).getAdLoader()) != null) {
            Intrinsics.checkNotNullParameter(cvn, "cvv");
            PaymentSource state = adLoader.state;
            PaymentSource.Card card;
            if (state instanceof PaymentSource.Card) {
                card = (PaymentSource.Card) state;
            } else {
                card = null;
            }
            if (card != null) {
                adLoader.submitCvn(card, cvn);
            }
        }
    }
}
