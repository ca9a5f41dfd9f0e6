/*
 * Drives a payment sheet. showPayment takes a loaded session and decides whether to pay a
 * preferred method at once, show the method list (refreshing SBP token options first), open a web
 * view, or ask for a new card; submitPayment then sends the selected method to the
 * PaymentProcessor or to an SBP operation screen. Results reach the UI only through LiveData:
 * viewState for screen states, cvvState for the CVV block, navigation for web views. The mediator
 * field must be assigned before showPayment, showMethods, submitPayment or a Valid CVN update,
 * otherwise they throw UninitializedPropertyAccessException. Callbacks in this package write back
 * into payment and cvnState.
 */
package app.payment.sheet.flow;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.bradenix.coroutines.CoroutineUtils;
import app.bradenix.coroutines.PaymentViewContract;
import app.payment.PaymentApi;
import app.payment.flow.ChallengeCompletion;
import app.payment.flow.ChallengeListener;
import app.payment.flow.ErrorResultHandler;
import app.payment.flow.PaymentProcessor;
import app.payment.flow.PaymentStateStore;
import app.payment.flow.PollingResultHandler;
import app.payment.flow2.AnalyticsEvents;
import app.payment.flow2.CardInfo;
import app.payment.flow2.PaymentController;
import app.payment.mapping.PaymentMappersKt;
import app.ui.click.OptionItem;
import app.util.AppHelpers;
import com.eldador.R;
import payment.card.flow.cvn.CvnContract;
import payment.card.flow.viewmodel.SheetMediator;
import payment.model.PaymentError;
import payment.model.PaymentMethodKey;
import payment.model.PaymentRequest;
import payment.model.PaymentSource;
import sbp.bank.selection.operation.SbpOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import androidx.lifecycle.MutableLiveData;

public final class PaymentSheetViewModel extends AndroidViewModel {
    public boolean busy;
    public final CardInfo cardInfo;
    public final PaymentProcessor coordinator;
    /**
     * Latest CVN state, written by StateChangeListener; updateCvnState reads it to choose the CVV
     * block, and it starts as Invalid with NoSelectedMethod.
     */
    public CvnContract.CvnState cvnState;
    /**
     * When true and the coordinator's token is not a payment intent, updateCvnState goes on to the
     * CVN state even without an email.
     */
    public final boolean cvvRequired;
    /**
     * Fallback used whenever a UserInput carries no email, both for the CVV decision and as the
     * email sent with a payment.
     */
    public final String defaultEmail;
    /**
     * Holds the method list, the selected method and the payment view; it is null until set from
     * outside, and every read in this class throws while it is still null.
     */
    public SheetMediator mediator;
    public final PaymentApi paymentApi;
    /**
     * Session stored by PaymentResultCallback; SavedCardVerifier and the unsaved-card check in
     * showPayment read it, and both treat null as not saved.
     */
    public PaymentApi.PaymentSession payment;
    /**
     * The SBP token currently being paid, recorded by submitPayment before the payment starts;
     * nothing in this class clears it.
     */
    public PaymentSource.SbpToken pendingMethod;
    /**
     * When non-null, showPayment skips the full list and works with this single method only.
     */
    public final PaymentSource preferredMethod;
    /**
     * Receives each session passed to PaymentResultCallback.onSuccess.
     */
    public final MutableLiveData<PaymentApi.PaymentSession> paymentLiveData = new MutableLiveData<>();
    public final MutableLiveData<Pair<PaymentMethodKey, PaymentSource.SbpToken>> pairedLiveData = new MutableLiveData<>();
    /**
     * Main screen state. Every write uses postValue, so updates may come from any thread, and only
     * the last value pending before the main thread runs is delivered.
     */
    public final MutableLiveData<PaymentViewState> viewState = new MutableLiveData<>();
    /**
     * CVV block state computed by updateCvnState and hidden by submitPayment once a payment
     * starts.
     */
    public final MutableLiveData<CvnUiState> cvvState = new MutableLiveData<>();
    /**
     * Navigation requests; showPayment posts OpenWebView here for a preferred TinkoffCredit
     * method.
     */
    public final MutableLiveData<NavigationEvent> navigation = new MutableLiveData<>();

    public PaymentSheetViewModel(Application application, PaymentProcessor paymentProcessor, PaymentApi paymentApi, PaymentSource paymentSource, CardInfo cardInfo, String str, boolean z) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(paymentProcessor, "coordinator");
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        this.coordinator = paymentProcessor;
        this.paymentApi = paymentApi;
        this.preferredMethod = paymentSource;
        this.cardInfo = cardInfo;
        this.defaultEmail = str;
        this.cvvRequired = z;
        this.cvnState = new CvnContract.CvnState.Invalid(CvnContract.CvnFailure.NoSelectedMethod);
    }

    /**
     * With bit 1 of the mask set, as every call in these files passes, this recomputes the CVV
     * block from an empty UserInput, so the email always falls back to defaultEmail.
     */
    public static void resetUserInput$default(PaymentSheetViewModel paymentSheetViewModel, UserInput userInput, int i) {
        paymentSheetViewModel.updateCvnState((i & 1) != 0 ? new UserInput(null, false, 3) : null);
    }

    /**
     * Decides what the CVV block shows. With no usable email, the result is a title without text
     * unless the token is not a payment intent and CVV is required; otherwise cvnState decides.
     * Example: email null, defaultEmail null, tokenIsPaymentIntent true gives CvnUiTitle(null)
     * whatever cvnState is.
     */
    public final void updateCvnState(UserInput userInput) {
        CvnUiState cvnUiVisible;
        String str = userInput.email;
        if (str == null) {
            str = defaultEmail;
        }
        boolean z = true;
        // isBlank treats a whitespace-only email as missing, so "  " behaves like null here.
        if ((str != null && !StringsKt.isBlank(str)) || (!coordinator.tokenIsPaymentIntent && cvvRequired)) {
            z = false;
        }
        if (z) {
            cvnUiVisible = new CvnUiState.CvnUiTitle(null);
        } else {
            CvnContract.CvnState cvnState = this.cvnState;
            // An Invalid state shows the wait-for-CVV title only for InvalidCvn; NoSelectedMethod
            // and any other reason give a title with no text.
            if (cvnState instanceof CvnContract.CvnState.Invalid) {
                cvnUiVisible = ((CvnContract.CvnState.Invalid) cvnState).reason == CvnContract.CvnFailure.InvalidCvn ? new CvnUiState.CvnUiTitle(Integer.valueOf((int) R.string.paymentsdk_wait_for_cvv_title)) : new CvnUiState.CvnUiTitle(null);
            } else if (Intrinsics.areEqual(cvnState, CvnContract.CvnState.Valid.INSTANCE)) {
                SheetMediator sheetMediator = mediator;
                if (sheetMediator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediator");
                    throw null;
                }
                PaymentSource paymentSource = sheetMediator.selectedMethod;
                cvnUiVisible = new CvnUiState.CvnUiVisible((paymentSource instanceof PaymentSource.SbpToken) || Intrinsics.areEqual(paymentSource, PaymentSource.Sbp.INSTANCE) || Intrinsics.areEqual(paymentSource, PaymentSource.NewSbpToken.INSTANCE));
            } else {
                // Reached only for a CvnState that is neither Invalid nor Valid.
                throw new NoWhenBranchMatchedException();
            }
        }
        cvvState.postValue(cvnUiVisible);
    }

    /**
     * Reports a selection event, where z tells whether the user picked the method (true from
     * MethodSelectedHandler) or the sheet chose it automatically (false). Only NewCard changes the
     * screen, to the add-card state carrying the same flag.
     */
    public final void reportMethodSelection(boolean z, PaymentSource paymentSource) {
        CoroutineUtils.methodSelectedEvent(paymentSource, z).report();
        if (Intrinsics.areEqual(paymentSource, PaymentSource.NewCard.INSTANCE)) {
            viewState.postValue(new PaymentViewState.AddCardState(z));
        }
    }

    /**
     * Shows the mediator's current options and selected index, not the passed list; the list only
     * decides what follows. Exactly one method is reported as an automatic selection, while any
     * other count resets the CVV block. Example: list [NewCard] posts MethodsLoadedState, then
     * AddCardState(false).
     */
    public final void showMethods(List<? extends PaymentSource> list) {
        SheetMediator sheetMediator = mediator;
        if (sheetMediator != null) {
            List<OptionItem.SelectData> options = sheetMediator.getOptions();
            SheetMediator sheetMediator2 = mediator;
            if (sheetMediator2 != null) {
                final PaymentViewState.MethodsLoadedState methodsLoadedState = new PaymentViewState.MethodsLoadedState(options, sheetMediator2.getSelectedIndex());
                viewState.postValue(methodsLoadedState);
                if (list.size() == 1) {
                    reportMethodSelection(false, kotlin.collections.CollectionsKt.first(list));
                    return;
                } else {
                    resetUserInput$default(this, null, 1);
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediator");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediator");
        throw null;
    }

    public final void showPayment(PaymentApi.PaymentSession paymentSession, PaymentRequest paymentRequest) {
        Intrinsics.checkNotNullParameter(paymentSession, "payment");
        Intrinsics.checkNotNullParameter(paymentRequest, "settings");
        List<PaymentSource> paymentMethods = paymentSession.getPaymentMethods();
        // Cash is never offered on this sheet, so it is dropped before any lookup or display; a
        // session holding only Cash counts as empty.
        ArrayList<PaymentSource> arrayList = new ArrayList<>();
        for (PaymentSource paymentSource : paymentMethods) {
            if (!(paymentSource instanceof PaymentSource.Cash)) {
                arrayList.add(paymentSource);
            }
        }
        PaymentSource paymentSource2 = this.preferredMethod;
        // Preferred-method path: the analytics flag is true, and whatever is shown is reduced to
        // the preferred method alone.
        if (paymentSource2 != null) {
            AnalyticsEvents.tracker.showMainScreen(true).report();
            String methodName = PaymentMappersKt.getMethodName(paymentSource2);
            Intrinsics.checkNotNullParameter(arrayList, "<this>");
            Intrinsics.checkNotNullParameter(methodName, "id");
            // Look up the preferred method by its id or by one of its aliases
            Iterator<PaymentSource> it = arrayList.iterator();
            PaymentSource paymentSource3;
            // The loop ends with paymentSource3 set to the first source matching by name or alias,
            // or null when none of the non-cash methods matches.
            while (true) {
                if (!it.hasNext()) {
                    paymentSource3 = null;
                    break;
                }
                paymentSource3 = it.next();
                if (Intrinsics.areEqual(PaymentMappersKt.getMethodName(paymentSource3), methodName)) {
                    break;
                }
                Intrinsics.checkNotNullParameter(paymentSource3, "<this>");
                List<String> aliases;
                // Singleton methods carry no aliases, so they can match only by name; Card,
                // YandexBank and SbpToken also match when their alias list holds the preferred
                // name. Any other source type throws NoWhenBranchMatchedException.
                if (Intrinsics.areEqual(paymentSource3, PaymentSource.Cash.INSTANCE) || Intrinsics.areEqual(paymentSource3, PaymentSource.NewCard.INSTANCE) || Intrinsics.areEqual(paymentSource3, PaymentSource.Sbp.INSTANCE) || Intrinsics.areEqual(paymentSource3, PaymentSource.TinkoffCredit.INSTANCE) || Intrinsics.areEqual(paymentSource3, PaymentSource.NewSbpToken.INSTANCE) || Intrinsics.areEqual(paymentSource3, PaymentSource.GooglePay.INSTANCE)) {
                    aliases = null;
                } else if (paymentSource3 instanceof PaymentSource.Card) {
                    aliases = ((PaymentSource.Card) paymentSource3).aliases;
                } else if (paymentSource3 instanceof PaymentSource.YandexBank) {
                    aliases = ((PaymentSource.YandexBank) paymentSource3).aliases;
                } else if (paymentSource3 instanceof PaymentSource.SbpToken) {
                    aliases = ((PaymentSource.SbpToken) paymentSource3).aliases;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                if (PaymentMappersKt.booleanOrFalse(aliases == null ? null : Boolean.valueOf(aliases.contains(methodName)))) {
                    break;
                }
            }
            PaymentSource paymentSource4 = this.preferredMethod;
            // TinkoffCredit is handled before the lookup result is checked, so it opens the web
            // view from settings.description even when the session lacks that method; with no
            // description the screen shows a failure instead.
            if (paymentSource4 instanceof PaymentSource.TinkoffCredit) {
                String str = paymentRequest.description;
                if (str != null) {
                    navigation.postValue(new NavigationEvent.OpenWebView(str));
                    return;
                }
                viewState.postValue(new PaymentViewState.FailureState(PaymentError.FACTORY.internalSdkError("Failed to show tinkoff webview. Url is null.")));
                return;
            }
            // No match means this session does not offer the preferred method, reported as a
            // paymentMethodNotFound failure whose message names the method.
            if (paymentSource3 == null) {
                PaymentError.Factory factory = PaymentError.FACTORY;
                String methodName2 = PaymentMappersKt.getMethodName(paymentSource4);
                Intrinsics.checkNotNullParameter(methodName2, "method");
                final PaymentError paymentError = new PaymentError(PaymentError.Kind.paymentMethodNotFound, PaymentError.Trigger.internal, null, null, Intrinsics.stringPlus("Failed to show payment method. Couldn't find preferred method ", methodName2));
                viewState.postValue(new PaymentViewState.FailureState(paymentError));
                return;
            }
            SheetMediator sheetMediator = mediator;
            if (sheetMediator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediator");
                throw null;
            }
            // The mediator gets a list built from the preferred source itself, not from the
            // matched element.
            sheetMediator.setMethods(CoroutineUtils.listOfMethod(paymentSource2));
            // A card the session does not know as saved is paid right away
            boolean unsavedCard = false;
            if (paymentSource2 instanceof PaymentSource.Card) {
                PaymentApi.PaymentSession paymentSession2 = payment;
                // With payment still null the card counts as saved and is not paid at once.
                unsavedCard = paymentSession2 != null && !paymentSession2.isCardSaved(((PaymentSource.Card) paymentSource2).id);
            }
            // Pays at once for an unsaved card, GooglePay, YandexBank, SbpToken, or NewCard when
            // cardInfo is present; every other case needs a screen first. Example: NewCard with
            // cardInfo null falls through to the list, and reportMethodSelection then opens
            // add-card.
            if (!unsavedCard && !(paymentSource2 instanceof PaymentSource.GooglePay) && !(paymentSource2 instanceof PaymentSource.YandexBank) && (!(paymentSource2 instanceof PaymentSource.NewCard) || cardInfo == null) && !(paymentSource2 instanceof PaymentSource.SbpToken)) {
                // Plain SBP and new-SBP-token confirmation open the SBP operation screen as not
                // dismissible, unlike the same screen posted from submitPayment.
                if (paymentSource2 instanceof PaymentSource.Sbp) {
                    viewState.postValue(new PaymentViewState.SbpOperationState(SbpOperation.Pay.INSTANCE, false, null, 4));
                    return;
                } else if (paymentSource2 instanceof PaymentSource.NewSbpToken) {
                    viewState.postValue(new PaymentViewState.SbpOperationState(SbpOperation.Confirm.INSTANCE, false, null, 4));
                    return;
                } else {
                    // Remaining methods, such as a card the session knows as saved, show the
                    // one-item list and report the selection as automatic.
                    MutableLiveData<PaymentViewState> wVar = viewState;
                    SheetMediator sheetMediator2 = mediator;
                    if (sheetMediator2 != null) {
                        final PaymentViewState.MethodsLoadedState methodsLoadedState = new PaymentViewState.MethodsLoadedState(sheetMediator2.getOptions(), sheetMediator2.getSelectedIndex());
                        wVar.postValue(methodsLoadedState);
                        reportMethodSelection(false, paymentSource2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mediator");
                    throw null;
                }
            }
            // submitPayment pays whatever the mediator reports as selected after setMethods above,
            // and throws if nothing is selected.
            submitPayment(new UserInput(null, false, 3));
        } else if (arrayList.isEmpty()) {
            AnalyticsEvents.EventBuilder companion = AnalyticsEvents.builder;
            Objects.requireNonNull(AnalyticsEvents.tracker);
            AnalyticsEvents.EventBuilder.createEventDefault(companion, "show_main_screen_add_new_card", null, 2).report();
            viewState.postValue(new PaymentViewState.AddCardState(false));
        } else {
            AnalyticsEvents.tracker.showMainScreen(false).report();
            SheetMediator sheetMediator3 = mediator;
            if (sheetMediator3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediator");
                throw null;
            }
            sheetMediator3.setMethods(arrayList);
            boolean z = false;
            // Any saved SBP token means the options are refreshed before they are displayed.
            if (!arrayList.isEmpty()) {
                Iterator<PaymentSource> it2 = arrayList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (it2.next() instanceof PaymentSource.SbpToken) {
                        z = true;
                        break;
                    }
                }
            }
            if (z) {
                // ProgressState(false, false) stays posted while refreshOptions runs;
                // MethodsRefreshCallback then shows the refreshed options, or on error calls
                // showMethods with this filtered list.
                viewState.postValue(new PaymentViewState.ProgressState(false, false));
                PaymentApi paymentApi = this.paymentApi;
                SheetMediator sheetMediator4 = mediator;
                if (sheetMediator4 != null) {
                    CoroutineUtils.refreshOptions(paymentApi, sheetMediator4.getOptions(), new MethodsRefreshCallback(this, arrayList));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mediator");
                throw null;
            }
            // Without SBP tokens the list is shown at once, and a single-method list is reported
            // as an automatic selection.
            showMethods(arrayList);
        }
    }

    /**
     * Pays with the mediator's selected method, using the email from userInput or else
     * defaultEmail. Results arrive through PaymentCompletion for most methods and through
     * SbpCompletion for SBP tokens. A missing mediator or an empty selection throws.
     */
    public final void submitPayment(UserInput userInput) {
        Intrinsics.checkNotNullParameter(userInput, "userInput");
        PaymentCompletion paymentCompletion = new PaymentCompletion(this);
        SheetMediator sheetMediator = mediator;
        if (sheetMediator != null) {
            PaymentSource paymentSource = sheetMediator.selectedMethod;
            if (paymentSource != null) {
                boolean z = paymentSource instanceof PaymentSource.Sbp;
                // Plain SBP and new SBP tokens never pay here. They only open the SBP operation
                // screen, dismissible this time, and skip the progress and CVV updates below.
                if (z || (paymentSource instanceof PaymentSource.NewSbpToken)) {
                    viewState.postValue(new PaymentViewState.SbpOperationState(paymentSource instanceof PaymentSource.NewSbpToken ? SbpOperation.Confirm.INSTANCE : SbpOperation.Pay.INSTANCE, true, null, 4));
                    return;
                }
                String str = userInput.email;
                if (str == null) {
                    str = defaultEmail;
                }
                // z is false at this point because plain SBP returned above, so cvnRequired is
                // posted as false.
                viewState.postValue(new PaymentViewState.ProgressState(true, z));
                // The CVV block is hidden for the whole payment, until a later updateCvnState call
                // posts a new state.
                cvvState.postValue(CvnUiState.CvnUiHidden.INSTANCE);
                if (Intrinsics.areEqual(paymentSource, PaymentSource.NewCard.INSTANCE)) {
                    PaymentProcessor paymentProcessor = coordinator;
                    CardInfo cardInfo = this.cardInfo;
                    // NewCard requires cardInfo, and checkNotNull throws NullPointerException when
                    // it is null; showPayment avoids this by never auto-paying NewCard without
                    // cardInfo.
                    Intrinsics.checkNotNull(cardInfo);
                    paymentProcessor.payWithCard(cardInfo, str, paymentCompletion);
                } else if (Intrinsics.areEqual(paymentSource, PaymentSource.GooglePay.INSTANCE)) {
                    PaymentProcessor paymentProcessor2 = coordinator;
                    Objects.requireNonNull(paymentProcessor2);
                    Intrinsics.checkNotNullParameter(paymentCompletion, "completion");
                    String str2 = paymentProcessor2.paymentToken.token;
                    Pair pair = new Pair<>(paymentProcessor2.paymentCallbacksHolder, paymentProcessor2.paymentPollingHolder);
                    Intrinsics.checkNotNullParameter(str2, "paymentToken");
                    Intrinsics.checkNotNullParameter(pair, "holders");
                    // Only the first GooglePay payment records its token and holders in the shared
                    // PaymentStateStore; later ones leave the stored pair unchanged.
                    if (PaymentStateStore.paymentToken == null) {
                        PaymentStateStore.paymentToken = str2;
                        PaymentStateStore.holders = pair;
                    }
                    PaymentApi.PaymentSession paymentSession = paymentProcessor2.payment;
                    // This is the processor's own session, separate from this view model's payment
                    // field, and it must already be set.
                    if (paymentSession == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("payment");
                        throw null;
                    }
                    // Confirmation results pass through ChallengeCompletion and the polling
                    // holder's wrapper before they reach paymentCompletion.
                    paymentSession.confirm(PaymentSource.GooglePay.INSTANCE, str, paymentProcessor2.paymentPollingHolder.wrap(new ChallengeCompletion(paymentCompletion, paymentProcessor2.paymentCallbacksHolder)));
                } else if (paymentSource instanceof PaymentSource.Card) {
                    // Hands the card's payment api over to the payment view once it is known
                    final class ApplyPaymentApi extends Lambda<Unit> implements Function1<PaymentApi, Unit> {
                        ApplyPaymentApi() {
                            super(1);
                        }

                        @Override
                        public Unit invoke(PaymentApi paymentApi) {
                            Intrinsics.checkNotNullParameter(paymentApi, "it");
                            SheetMediator sheetMediator2 = PaymentSheetViewModel.this.mediator;
                            if (sheetMediator2 != null) {
                                Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
                                PaymentViewContract paymentViewContract = sheetMediator2.paymentView;
                                // If the mediator has no payment view yet, the api is dropped and
                                // nothing is marked ready.
                                if (paymentViewContract != null) {
                                    paymentViewContract.setPaymentApi(paymentApi);
                                    paymentViewContract.onReady();
                                }
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mediator");
                            throw null;
                        }
                    }
                    coordinator.pay(paymentSource, new ApplyPaymentApi(), str, paymentCompletion);
                } else if (paymentSource instanceof PaymentSource.SbpToken) {
                    PaymentSource.SbpToken sbpToken = (PaymentSource.SbpToken) paymentSource;
                    pendingMethod = sbpToken;
                    PaymentProcessor paymentProcessor3 = coordinator;
                    String str3 = sbpToken.id;
                    SbpCompletion sbpCompletion = new SbpCompletion(this);
                    Objects.requireNonNull(paymentProcessor3);
                    Intrinsics.checkNotNullParameter(str3, "paymentMethodId");
                    String str4 = "";
                    Intrinsics.checkNotNullParameter(str4, "cvn");
                    Intrinsics.checkNotNullParameter(sbpCompletion, "completion");
                    // SBP token payments go straight to the processor's PaymentController instead
                    // of PaymentProcessor.pay; a null controller throws under the name
                    // synchronizer.
                    PaymentController paymentController = paymentProcessor3.paymentState;
                    if (paymentController != null) {
                        // A SUCCESS status becomes "success" and every other status becomes
                        // "wait_for_processing", and both reach PollingResultHandler as a
                        // PaymentStatus; errors go to ErrorResultHandler.
                        paymentController.startPayment(str3, str4, str, new ChallengeListener(sbpCompletion)).then(status -> new PollingResultHandler(sbpCompletion).invoke(new app.payment.flow2.PaymentStatus(status == app.payment.flow2.PaymentStatus2.SUCCESS ? "success" : "wait_for_processing", null, null))).onError(new ErrorResultHandler(sbpCompletion));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("synchronizer");
                        throw null;
                    }
                } else if (paymentSource instanceof PaymentSource.YandexBank) {
                    // YandexBank needs no payment view, so the api callback does nothing.
                    coordinator.pay(paymentSource, IgnorePaymentApi.INSTANCE, str, paymentCompletion);
                } else {
                    // Cash and TinkoffCredit end here, since no branch above pays them.
                    throw new RuntimeException("Invalid state. Selected method is not payable here.");
                }
            } else {
                throw new RuntimeException("Invalid state. Selected method is empty.");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediator");
            throw null;
        }
    }

    /**
     * Screen states posted to viewState, one subclass per thing the sheet can show; each subclass
     * calls the DefaultConstructorMarker constructor with null.
     */
    public static abstract class PaymentViewState {

        public static final class AddCardState extends PaymentViewState {
            /**
             * Carries the reportMethodSelection flag: false when the sheet chose NewCard
             * automatically or had no methods to show.
             */
            public final boolean addNewCard;

            public AddCardState(boolean z) {
                super(null);
                this.addNewCard = z;
            }
        }

        public static final class ErrorCodeState extends PaymentViewState {
            public final int code;

            public ErrorCodeState(int i) {
                super(null);
                this.code = i;
            }
        }

        public static final class FailureState extends PaymentViewState {
            public final PaymentError error;

            public FailureState(PaymentError paymentError) {
                super(null);
                Intrinsics.checkNotNullParameter(paymentError, "error");
                this.error = paymentError;
            }
        }

        public static final class IdleState extends PaymentViewState {
            public static final IdleState INSTANCE = new IdleState();

            public IdleState() {
                super(null);
            }
        }

        public static final class MethodsLoadedState extends PaymentViewState {
            public final List<OptionItem.SelectData> methods;
            /**
             * May be null, as taken from SheetMediator.getSelectedIndex.
             */
            public final Integer selectedIndex;

            public MethodsLoadedState(List<? extends OptionItem.SelectData> list, Integer num) {
                super(null);
                Intrinsics.checkNotNullParameter(list, "methods");
                this.methods = (List<OptionItem.SelectData>) list;
                this.selectedIndex = num;
            }
        }

        public static final class ProgressState extends PaymentViewState {
            /**
             * Always false as posted in this class: showPayment passes false, and submitPayment
             * passes a z that is false by then.
             */
            public final boolean cvnRequired;
            public final boolean inProgress;

            public ProgressState(boolean z, boolean z2) {
                super(null);
                this.inProgress = z;
                this.cvnRequired = z2;
            }

            /**
             * Bit 2 of the mask replaces cvnRequired with false.
             */
            public ProgressState(boolean z, boolean z2, int i) {
                super(null);
                z2 = (i & 2) != 0 ? false : z2;
                this.inProgress = z;
                this.cvnRequired = z2;
            }
        }

        public static final class SbpOperationState extends PaymentViewState {
            /**
             * False from showPayment's automatic SBP path and true from submitPayment.
             */
            public final boolean dismissible;
            public final String errorMessage;
            public final SbpOperation operation;

            public SbpOperationState(SbpOperation sbpOperation, boolean z, String str, int i) {
                super(null);
                Intrinsics.checkNotNullParameter(sbpOperation, "sbpOperation");
                this.operation = sbpOperation;
                this.dismissible = z;
                this.errorMessage = null;
            }
        }

        public PaymentViewState() {
        }

        public PaymentViewState(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * CVV block states posted to cvvState: hidden during a payment, a title with an optional
     * string resource, or the visible input.
     */
    public static abstract class CvnUiState {

        public static final class CvnUiHidden extends CvnUiState {
            public static final CvnUiHidden INSTANCE = new CvnUiHidden();

            public CvnUiHidden() {
                super(null);
            }
        }

        public static final class CvnUiTitle extends CvnUiState {
            /**
             * Null means a title with no text; updateCvnState sets the wait-for-CVV string only
             * for an InvalidCvn state.
             */
            public final Integer titleRes;

            public CvnUiTitle(Integer num) {
                super(null);
                this.titleRes = num;
            }
        }

        public static final class CvnUiVisible extends CvnUiState {
            /**
             * True when the selected method is an SBP token, plain SBP or a new SBP token.
             */
            public final boolean sbpSelected;

            public CvnUiVisible() {
                super(null);
                this.sbpSelected = false;
            }

            public CvnUiVisible(boolean z) {
                super(null);
                this.sbpSelected = z;
            }
        }

        public CvnUiState() {
        }

        public CvnUiState(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Navigation requests posted to navigation; OpenWebView is the only one posted in this class.
     */
    public static abstract class NavigationEvent {

        public static final class OpenWebView extends NavigationEvent {
            public final String url;

            public OpenWebView(String str) {
                super(null);
                Intrinsics.checkNotNullParameter(str, "url");
                this.url = str;
            }
        }

        public static final class OpenUrl extends NavigationEvent {
            public final String url;

            public OpenUrl(String str) {
                super(null);
                Intrinsics.checkNotNullParameter(str, "url");
                this.url = str;
            }
        }

        public static final class Close extends NavigationEvent {
            public static final Close INSTANCE = new Close();

            public Close() {
                super(null);
            }
        }

        public NavigationEvent() {
        }

        public NavigationEvent(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * What the user entered before paying: an optional email, replaced by defaultEmail when null,
     * and a CVV validity flag.
     */
    public static final class UserInput {
        public final String email;
        public final boolean cvvValid;

        public UserInput(String str, boolean z) {
            this.email = str;
            this.cvvValid = z;
        }

        /**
         * Leaves email null whatever is passed; bit 2 of the mask replaces cvvValid with false, so
         * (null, false, 3) yields the empty input used throughout.
         */
        public UserInput(String str, boolean z, int i) {
            boolean z1 = (i & 2) != 0 ? false : z;
            this.email = null;
            this.cvvValid = z1;
        }

        public UserInput() {
            this(null, false, 3);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserInput)) {
                return false;
            }
            UserInput userInput = (UserInput) obj;
            if (!Intrinsics.areEqual(email, userInput.email)) {
                return false;
            }
            return cvvValid == userInput.cvvValid;
        }

        /**
         * Matches equals by combining the email's hash times 31 with 1 for a valid CVV; for
         * example, email null and cvvValid true gives 0 * 31 + 1 = 1.
         */
        @Override
        public int hashCode() {
            String str = this.email;
            int i = (str == null ? 0 : str.hashCode()) * 31;
            int b1 = cvvValid ? 1 : 0;
            return i + (b1 != 0 ? 1 : b1);
        }

        @Override
        public String toString() {
            return AppHelpers.appendAndBuild(AppHelpers.builderOf("UserInput(email=").append((Object) email).append(", cvvValid="), cvvValid, ')');
        }
    }
}
