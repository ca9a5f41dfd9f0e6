/*
 * Drives a screen where the user picks a bank app for a fast-payment-system payment, binding or
 * confirmation, and publishes what the screen shows through three LiveData streams: screen state,
 * button text and an intent to open. Loading starts with the installed-bank list, which can be led
 * by a bank remembered from an earlier success; if that list fails or is empty, the full bank list
 * is loaded, and if that also fails the no-banks error or back state is shown. The fields state,
 * banks, selectedIndex, installedListEmpty, backButtonShown and retryPending are shared by the
 * loaders, the selection handler and chooseNextStep, which uses them to decide whether to reload a
 * list, move back from the full list to the installed one, or dismiss. Choosing a bank reports
 * analytics and calls the API for the current operation; its callback either remembers the bank
 * and shows a success title, or emits a VIEW intent for the bank app.
 */
package sbp.bank.selection;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonObject2;
import app.payment.PaymentApi;
import app.payment.flow.ChallengeCompletion;
import app.payment.flow.PaymentProcessor;
import app.payment.flow.PaymentStateStore;
import app.payment.flow.StateFlag;
import app.payment.flow.UriCallbacks;
import app.payment.flow2.Analytics;
import app.payment.flow2.AnalyticsEvents;
import app.payment.flow2.BankListType;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentAction;
import payment.model.PaymentError;
import payment.model.PaymentOption;
import payment.model.PaymentSource;
import sbp.bank.selection.operation.SbpOperation;

import com.eldador.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

/**
 * Callbacks from the API may arrive after the screen is gone; they are dropped once destroyed is
 * true, so that flag must be set before the model is abandoned.
 */
public final class SbpBankViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    /**
     * Once true, onBankSelected no longer starts an operation and routes to chooseNextStep
     * instead.
     */
    public boolean backButtonShown;
    public boolean destroyed;
    /**
     * The list the user is currently choosing from; indices given to onBankSelected refer to it,
     * so it must only be replaced together with a fresh BankList post.
     */
    public List<? extends PaymentOption> banks;
    /**
     * Set to 0 only when the remembered last-used bank was placed at the head of the installed
     * list, otherwise null; a selection equal to it is reported as a favourite.
     */
    public Integer selectedIndex;
    /**
     * Holds the scheme of the first listed bank after each load, and the scheme of the bank whose
     * app was last opened.
     */
    public String selectedScheme;
    public final PaymentProcessor paymentCoordinator;
    public final PaymentApi paymentApi;
    public final String paymentToken;
    public final SbpOperation sbpOperation;
    public final boolean backEnabled;
    public final SharedPreferences sharedPreferences;
    public final String preselectedBank;
    public final MutableLiveData<SbpBankViewModel.ScreenState> stateLiveData;
    public final MutableLiveData<SbpBankViewModel.TextState> textLiveData;
    public final MutableLiveData<Intent> intentLiveData;
    public SbpBankViewModel.BankListState state;
    /**
     * Set when the installed list failed or came out empty, so chooseNextStep will not return from
     * the full list to the installed one.
     */
    public boolean installedListEmpty;
    public boolean retryPending;

    public SbpBankViewModel(
            PaymentApi paymentApi,
            PaymentProcessor paymentCoordinator,
            String paymentToken,
            SbpOperation sbpOperation,
            boolean backEnabled,
            SharedPreferences sharedPreferences,
            String preselectedBank) {
        super();
        this.paymentApi = paymentApi;
        this.paymentCoordinator = paymentCoordinator;
        this.paymentToken = paymentToken;
        this.sbpOperation = sbpOperation;
        this.backEnabled = backEnabled;
        this.sharedPreferences = sharedPreferences;
        this.preselectedBank = preselectedBank;
        this.stateLiveData = new MutableLiveData<>();
        this.textLiveData = new MutableLiveData<>();
        this.intentLiveData = new MutableLiveData<>();
        this.banks = EmptyList.INSTANCE;
        // Starts at None, whose selections are reported with the UNKNOWN list type until a list
        // has loaded.
        this.state = SbpBankViewModel.BankListState.None;
    }

    /**
     * With back allowed, shows the Back screen with the back label and sets backButtonShown so
     * later taps go to chooseNextStep; otherwise posts a banks-not-found error tied to the payment
     * network trigger.
     */
    public final void showNoBanksError() {
        if (this.backEnabled) {
            this.stateLiveData.postValue(SbpBankViewModel.ScreenState.Back.INSTANCE);
            this.textLiveData.postValue(
                    new SbpBankViewModel.TextState.TextRes(R.string.paymentsdk_sbp_back));
            this.backButtonShown = true;
        } else {
            MutableLiveData<SbpBankViewModel.ScreenState> screenState = this.stateLiveData;
            PaymentError error =
                    new PaymentError(
                            PaymentError.Kind.sbpBanksNotFound,
                            PaymentError.Trigger.nspk,
                            null,
                            null,
                            "Bank applications not found");
            screenState.postValue(new SbpBankViewModel.ScreenState.ErrorState(error));
        }
    }

    /**
     * Four cases in order: a pending retry on the full list reloads the full list; the full list
     * with a usable installed list goes back to the installed list; a pending retry on the
     * installed list reloads it; anything else, including state None, dismisses the screen. For
     * example state Full with retryPending false and installedListEmpty false calls
     * loadInstalledBanks.
     */
    public final void chooseNextStep() {
        SbpBankViewModel.BankListState full = SbpBankViewModel.BankListState.Full;
        boolean retry = this.retryPending;
        if (retry && this.state == full) {
            this.loadOtherBanks();
        } else {
            SbpBankViewModel.BankListState current = this.state;
            if (current == full && !this.installedListEmpty) {
                this.loadInstalledBanks();
            } else if (retry && current == SbpBankViewModel.BankListState.Installed) {
                this.loadInstalledBanks();
            } else {
                this.stateLiveData.postValue(ScreenState.Dismissed.INSTANCE);
            }
        }

        // The retry flag is consumed after one decision so the next call falls back to plain
        // navigation.
        this.retryPending = false;
    }

    /**
     * A null index is ignored; a non-null one must be valid for banks, or get throws.
     */
    public final void onBankSelected(Integer index) {
        if (!this.backButtonShown && !this.retryPending) {
            if (index == null) {
                return;
            }

            final PaymentOption bank = this.banks.get(index);
            StateFlag.urlValue.flow.postValue(bank.name);

            AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;

            String bankName = bank.name;
            String bankScheme = bank.scheme;
            // Only true for index 0 when the remembered bank was prepended, since selectedIndex is
            // otherwise null.
            boolean isFavorite = Objects.equals(index, this.selectedIndex);

            BankListType bankListType;
            // Maps by enum position: None is 0 and reports UNKNOWN, Installed is 1 and reports
            // INSTALLED, Full is 2 and reports OTHER; reordering BankListState changes these
            // reports.
            switch (this.state.ordinal()) {
                case 0:
                    bankListType = BankListType.UNKNOWN;
                    break;
                case 1:
                    bankListType = BankListType.INSTALLED;
                    break;
                case 2:
                    bankListType = BankListType.OTHER;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            JsonObject2 attributes = new JsonObject2(null, 1);
            attributes.putString("value", bankName);
            attributes.putString("scheme", bankScheme);
            attributes.putBoolean("is_favorite", isFavorite);
            attributes.putString("type_bank_list", bankListType.analyticsName);
            builder.event("sbp_start_bank_app", attributes).report();

            // Progress goes on with the second flag true while the operation runs; the list load
            // posts both flags false instead.
            this.stateLiveData.postValue(new ScreenState.ProgressState(true, true));
            this.textLiveData.postValue(TextState.NoText.INSTANCE);

            // One callback serves all three operations, so the success handling below is the same
            // whether binding, paying or confirming.
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onError(Object result) {
                    PaymentError error = (PaymentError) result;
                    SbpBankViewModel viewModel = SbpBankViewModel.this;
                    if (!viewModel.destroyed) {
                        viewModel.stateLiveData.postValue(new ScreenState.ErrorState(error));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    PaymentAction value = (PaymentAction) result;
                    SbpBankViewModel viewModel = SbpBankViewModel.this;
                    if (!viewModel.destroyed) {
                        // A NoneAction means no app needs opening: the result is final and the
                        // success title is shown, with the bind-token title for Bind and the
                        // generic success title otherwise.
                        if (value instanceof PaymentAction.NoneAction) {
                            // Remember the bank so it can be offered first next time
                            if (bank instanceof PaymentOption.UriPaymentOption) {
                                PaymentOption.UriPaymentOption uriBank = (PaymentOption.UriPaymentOption) bank;
                                SharedPreferences sharedPreferences = viewModel.sharedPreferences;
                                sharedPreferences.edit().putString("com.yandex.payment.LAST_USED_BANK_NAME", uriBank.name)
                                        .putString("com.yandex.payment.LAST_USED_BANK_SCHEME", uriBank.scheme)
                                        .putString("com.yandex.payment.LAST_USED_BANK_ICON_URI", uriBank.iconUri.toString())
                                        .apply();
                            }

                            int titleRes = SbpBankViewModel.this.sbpOperation instanceof SbpOperation.Bind
                                    ? R.string.paymentsdk_bind_sbp_token
                                    : R.string.paymentsdk_success_title;
                            SbpBankViewModel.this.stateLiveData.postValue(new ScreenState.TitleState(titleRes));
                        } else if (value instanceof PaymentAction.ShowSbpAction) {
                            viewModel.selectedScheme = bank.scheme;
                            // The server's URI keeps its host, path and query but takes the chosen
                            // bank's scheme, so the VIEW intent is handled by that bank's app
                            // rather than a generic handler.
                            viewModel.intentLiveData.postValue(new Intent("android.intent.action.VIEW",
                                    ((PaymentAction.ShowSbpAction) value).uri.buildUpon().scheme(bank.scheme).build()));
                        }
                    }
                }
            };
            SbpOperation operation = this.sbpOperation;
            if (operation instanceof SbpOperation.Bind) {
                PaymentApi.CardApi cardApi = this.paymentApi.getConfirmationApi();
                String token = ((SbpOperation.Bind) this.sbpOperation).token;
                // A null bind token is sent as an empty string instead.
                cardApi.loadOrder(token == null ? "" : token, callback);
            } else if (Objects.equals(operation, SbpOperation.Pay.INSTANCE)) {
                PaymentProcessor coordinator = this.paymentCoordinator;
                String paymentToken = this.paymentToken;
                PaymentApi.PaymentSession paymentSession = coordinator.payment;
                // The request is registered through UriCallbacks before confirm is called, so the
                // same callback receives the URI-based result.
                paymentSession.sendRequest(new UriCallbacks(callback));
                String token = coordinator.paymentToken.token;
                Pair holders = new Pair<>(coordinator.paymentCallbacksHolder, coordinator.paymentPollingHolder);
                // The global store keeps only the first token and holder pair written; later
                // selections leave an existing entry in place.
                if (PaymentStateStore.paymentToken == null) {
                    PaymentStateStore.paymentToken = token;
                    PaymentStateStore.holders = holders;
                }

                PaymentApi.PaymentSession confirmSession = coordinator.payment;
                // Pay confirms with the plain Sbp source, while the Confirm branch below uses
                // NewSbpToken; otherwise the two branches run the same steps.
                confirmSession.confirm(PaymentSource.Sbp.INSTANCE, paymentToken,
                        coordinator.paymentPollingHolder.wrap(new ChallengeCompletion(callback, coordinator.paymentCallbacksHolder)));
            } else if (Objects.equals(operation, SbpOperation.Confirm.INSTANCE)) {
                PaymentProcessor coordinator = this.paymentCoordinator;
                String paymentToken = this.paymentToken;
                PaymentApi.PaymentSession paymentSession = coordinator.payment;
                paymentSession.sendRequest(new UriCallbacks(callback));
                String token = coordinator.paymentToken.token;
                Pair holders = new Pair<>(coordinator.paymentCallbacksHolder, coordinator.paymentPollingHolder);
                if (PaymentStateStore.paymentToken == null) {
                    PaymentStateStore.paymentToken = token;
                    PaymentStateStore.holders = holders;
                }

                PaymentApi.PaymentSession confirmSession = coordinator.payment;
                confirmSession.confirm(PaymentSource.NewSbpToken.INSTANCE, paymentToken,
                        coordinator.paymentPollingHolder.wrap(new ChallengeCompletion(callback, coordinator.paymentCallbacksHolder)));
            }
            return;
        }
        // Reached when back is shown or a retry is pending, so a tap is treated as navigation
        // rather than a bank choice.
        this.chooseNextStep();
    }

    /**
     * An error or an empty result ends in showNoBanksError; a non-empty result becomes the Full
     * state with no favourite.
     */
    public final void loadOtherBanks() {
        this.stateLiveData.postValue(new ScreenState.ProgressState(false, false));
        this.textLiveData.postValue(TextState.NoText.INSTANCE);
        this.paymentApi.loadIconOptions(new ResultCallback() {
            @Override
            public void onError(Object result) {
                SbpBankViewModel.this.showNoBanksError();
            }

            @Override
            public void onSuccess(Object result) {
                List value = (List) result;
                if (value.isEmpty()) {
                    SbpBankViewModel.this.showNoBanksError();
                } else {
                    SbpBankViewModel.this.state = SbpBankViewModel.BankListState.Full;
                    SbpBankViewModel.this.selectedIndex = null;
                    SbpBankViewModel.this.banks = value;
                    // With an empty list this would be null, but this branch only runs for a
                    // non-empty list, so it is the first bank's scheme.
                    SbpBankViewModel.this.selectedScheme = SbpBankViewModel.getFirstBankScheme(SbpBankViewModel.this);
                    AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
                    String selected = SbpBankViewModel.this.preselectedBank;
                    if (selected == null) {
                        selected = SbpBankViewModel.getFirstBankScheme(SbpBankViewModel.this);
                    }

                    JsonObject2 attributes = new JsonObject2(null, 1);
                    // The reported selection prefers the caller's preselected scheme and falls
                    // back to the first listed scheme.
                    attributes.putNullableString("selected_bank", selected);
                    builder.event("sbp_other_bank_list-shown", attributes).report();
                    // Flags mark this as the full list (isInstalled false, isFull true);
                    // isChoosePayment is true only for the Pay operation.
                    SbpBankViewModel.postBankList(SbpBankViewModel.this,
                            new ScreenState.BankList(value, false, true, SbpBankViewModel.this.sbpOperation instanceof SbpOperation.Pay),
                            new TextState.TextRes(R.string.paymentsdk_select_method_button));
                }
            }
        });
    }

    /**
     * Failure and an empty result both mark the installed list as empty and fall through to the
     * full list.
     */
    public final void loadInstalledBanks() {
        this.stateLiveData.postValue(new ScreenState.ProgressState(false, false));
        this.textLiveData.postValue(TextState.NoText.INSTANCE);
        this.paymentApi.loadAppOptions(new ResultCallback() {
            @Override
            public void onError(Object result) {
                SbpBankViewModel.this.installedListEmpty = true;
                SbpBankViewModel.this.loadOtherBanks();
            }

            @Override
            public void onSuccess(Object result) {
                List list = (List) result;
                SharedPreferences sharedPreferences = SbpBankViewModel.this.sharedPreferences;
                String name = sharedPreferences.getString("com.yandex.payment.LAST_USED_BANK_NAME", null);
                String scheme;
                String iconUri;
                PaymentOption lastUsedBank;
                // The remembered bank is rebuilt only if name, scheme and icon URI were all
                // stored; any missing key means no remembered bank.
                if (name != null
                        && (scheme = sharedPreferences.getString("com.yandex.payment.LAST_USED_BANK_SCHEME", null)) != null
                        && (iconUri = sharedPreferences.getString("com.yandex.payment.LAST_USED_BANK_ICON_URI", null)) != null) {
                    Uri uri = Uri.parse(iconUri);
                    lastUsedBank = new PaymentOption.UriPaymentOption(name, scheme, uri);
                } else {
                    lastUsedBank = null;
                }

                Object installedMatch = null;
                if (lastUsedBank != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // Each item of the installed list is cast to AppPaymentOption and matched
                        // by scheme only, so a different name or icon still counts as the same
                        // bank.
                        if (Objects.equals(((PaymentOption.AppPaymentOption) item).scheme, lastUsedBank.scheme)) {
                            installedMatch = item;
                            break;
                        }
                    }
                }

                // The last used bank is put first when it is not among the installed ones
                if (lastUsedBank != null && installedMatch == null) {
                    SbpBankViewModel.this.selectedIndex = 0;
                    list = CollectionsKt.plus(CoroutineUtils.listOf(lastUsedBank), list);
                } else {
                    SbpBankViewModel.this.selectedIndex = null;
                }

                // Because the remembered bank can be prepended, this list is empty only when
                // nothing is installed and no bank is remembered.
                if (list.isEmpty()) {
                    SbpBankViewModel.this.installedListEmpty = true;
                    SbpBankViewModel.this.loadOtherBanks();
                } else {
                    SbpBankViewModel.this.state = SbpBankViewModel.BankListState.Installed;
                    SbpBankViewModel.this.banks = list;
                    SbpBankViewModel.this.selectedScheme = SbpBankViewModel.getFirstBankScheme(SbpBankViewModel.this);
                    AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
                    Analytics tracker = AnalyticsEvents.tracker;
                    SbpBankViewModel viewModel = SbpBankViewModel.this;
                    // The scheme list is taken from banks just assigned above, so it matches the
                    // list being shown, remembered bank included.
                    List<String> bankSchemes = viewModel.getBankSchemes(viewModel.banks);
                    String selected = SbpBankViewModel.this.preselectedBank;
                    if (selected == null) {
                        selected = SbpBankViewModel.getFirstBankScheme(SbpBankViewModel.this);
                    }

                    JsonObject2 attributes = new JsonObject2(null, 1);
                    attributes.putJson("bank_list", tracker.toJsonArray(bankSchemes));
                    attributes.putNullableString("selected_bank", selected);
                    builder.event("sbp_installed_bank_list-shown", attributes).report();
                    SbpBankViewModel.postBankList(SbpBankViewModel.this,
                            new ScreenState.BankList(list, true, false, SbpBankViewModel.this.sbpOperation instanceof SbpOperation.Pay),
                            new TextState.TextRes(R.string.paymentsdk_select_method_button));
                }
            }
        });
    }

    /**
     * Maps each option to its scheme in list order; duplicates and null schemes are kept as they
     * are.
     */
    public final List<String> getBankSchemes(List<? extends PaymentOption> list) {
        Collection<String> schemes = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(list, 10));
        Iterator<? extends PaymentOption> iterator = list.iterator();

        while (iterator.hasNext()) {
            schemes.add(iterator.next().scheme);
        }

        // The Kotlin helper returns a new mutable list, so callers get a copy, not the working
        // collection.
        return CollectionsKt.toMutableList(schemes);
    }

    // Opens the preselected bank right away when it is in the list, otherwise shows the list
    public static final void postBankList(SbpBankViewModel viewModel, SbpBankViewModel.ScreenState.BankList screenState, SbpBankViewModel.TextState.TextRes textState) {
        // Clearing banks when there is no preselected scheme skips the search and leads straight
        // to showing the list.
        List<? extends PaymentOption> banks = viewModel.banks;
        Integer preselectedIndex = null;
        if (viewModel.preselectedBank == null) {
            banks = null;
        }
        if (banks != null) {
            Iterator<? extends PaymentOption> iterator = banks.iterator();
            int index = 0;
            // Finds the first bank whose scheme equals the preselected one, leaving -1 when none
            // matches; for schemes a, b, c and preselected b the index is 1.
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Objects.equals(iterator.next().scheme, viewModel.preselectedBank)) {
                    break;
                }
                index++;
            }
            if (index >= 0) {
                preselectedIndex = index;
            }
        }
        if (preselectedIndex != null) {
            // A match starts the bank operation immediately, so the list itself is never posted;
            // since preselectedBank is not cleared, each later list load will do the same.
            viewModel.onBankSelected(preselectedIndex);
        } else {
            viewModel.stateLiveData.postValue(screenState);
            viewModel.textLiveData.postValue(textState);
        }
    }

    /**
     * Returns the first bank's scheme, or null when banks is empty, since the last index of an
     * empty list is -1.
     */
    public static final String getFirstBankScheme(SbpBankViewModel viewModel) {
        List<? extends PaymentOption> apps = viewModel.banks;
        PaymentOption item = CollectionsKt.getLastIndex(apps) >= 0 ? apps.get(0) : null;
        return (item != null) ? item.scheme : null;
    }

    public static final class Companion {
        public Companion() {}
    }

    /**
     * Which list banks currently holds; the constant order is used by the analytics mapping in
     * onBankSelected.
     */
    public enum BankListState {

        None,

        Installed,

        Full
    }

    /**
     * Each variant is one screen mode; stateless variants are shared through INSTANCE, and the
     * observer tells them apart by type.
     */
    public abstract static class ScreenState {
        public ScreenState() {}

        public static final class Dismissed extends ScreenState {
            public static final ScreenState.Dismissed INSTANCE = new ScreenState.Dismissed();

            public Dismissed() {
                super();
            }
        }

        public static final class Hidden extends ScreenState {
            public static final ScreenState.Hidden INSTANCE = new ScreenState.Hidden();

            public Hidden() {
                super();
            }
        }

        public static final class Back extends ScreenState {
            public static final ScreenState.Back INSTANCE = new ScreenState.Back();

            public Back() {
                super();
            }
        }

        public static final class Idle extends ScreenState {
            public static final ScreenState.Idle INSTANCE = new ScreenState.Idle();

            public Idle() {
                super();
            }
        }

        /**
         * Carries the payment error from a failed operation or from the no-banks case.
         */
        public static final class ErrorState extends ScreenState {

            public final PaymentError error;

            public ErrorState(PaymentError error) {
                super();
                this.error = error;
            }
        }

        /**
         * Holds a string resource id for the success title, chosen by operation type.
         */
        public static final class TitleState extends ScreenState {

            public final int titleRes;

            public TitleState(int titleRes) {
                super();
                this.titleRes = titleRes;
            }
        }

        /**
         * Exactly one of isInstalled and isFull is true when posted from the loaders;
         * isChoosePayment marks the Pay operation.
         */
        public static final class BankList extends ScreenState {

            public final List<PaymentOption> apps;
            public final boolean isInstalled;
            public final boolean isFull;
            public final boolean isChoosePayment;

            public BankList(List<? extends PaymentOption> apps, boolean isInstalled, boolean isFull, boolean isChoosePayment) {
                super();
                // The unchecked cast only changes the declared element type; the list passed in is
                // stored as is.
                this.apps = (List<PaymentOption>) apps;
                this.isInstalled = isInstalled;
                this.isFull = isFull;
                this.isChoosePayment = isChoosePayment;
            }
        }

        /**
         * The selection handler posts both flags true, the loaders post both false.
         */
        public static final class ProgressState extends ScreenState {

            public final boolean showProgress;
            public final boolean enabled;

            public ProgressState(boolean showProgress, boolean enabled) {
                super();
                this.showProgress = showProgress;
                this.enabled = enabled;
            }
        }
    }

    /**
     * Text for the button area: either a string resource or nothing, posted alongside the screen
     * state.
     */
    public abstract static class TextState {
        public TextState() {}

        public static final class TextRes extends TextState {

            /**
             * A string resource id, such as the back label or the select-method label.
             */
            public final int textRes;

            public TextRes(int textRes) {
                super();
                this.textRes = textRes;
            }
        }

        public static final class NoText extends TextState {
            public static final TextState.NoText INSTANCE = new TextState.NoText();

            public NoText() {
                super();
            }
        }
    }
}
