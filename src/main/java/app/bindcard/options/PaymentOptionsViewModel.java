/*
 * Keeps the user's payment sources and turns them into OptionsViewState values for the options
 * screen. options is the shared list: OptionsListFunction replaces it, published selections index
 * into it, and getValidOptions filters it for edit mode. loadOptions either selects a lone option
 * at once or picks a default, reports whether the configured default was found, and passes the
 * rows to CoroutineUtils.requestOptions, whose result OptionSelectCallback publishes. Chosen
 * methods go to StateFlag.selectedMethod.flow; a NewCard is never published there and only toggles
 * ProcessingState.
 */
package app.bindcard.options;

import android.app.Application;
import android.os.Handler;

import app.payment.flow2.Analytics;
import app.payment.flow2.AnalyticsEvents;
import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonObject2;
import app.payment.PaymentApi;
import app.sdk.reflect.ResultCallback;
import app.payment.flow.StateFlag;
import app.personalinfo.PaymentOptionSource;
import app.payment.mapping.PaymentMappersKt;
import payment.model.PaymentError;
import payment.model.PaymentSource;
import app.ui.click.OptionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PaymentOptionsViewModel extends AndroidViewModel {
    public final PaymentApi paymentApi;
    public final Handler handler;
    /**
     * Method name to preselect, compared with getMethodName of each option; when it is null, no
     * default-selection analytics event is sent.
     */
    public final String defaultOptionId;
    public final PaymentOptionSource optionSource;
    public final MutableLiveData<List<PaymentSource>> optionsData;
    public final MutableLiveData<OptionsViewState> viewState;
    public final ExecutorService executor;
    /**
     * The indices in OptionsLoadedState.selectedIndex refer to this list. It starts empty, and
     * OptionsListFunction replaces it with a new list.
     */
    public List<PaymentSource> options;

    public PaymentOptionsViewModel(Application application, PaymentApi api, Handler handlerInstance, String defaultOptionId, PaymentOptionSource sourceType) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(api, "paymentApi");
        Intrinsics.checkNotNullParameter(handlerInstance, "handler");

        this.paymentApi = api;
        this.handler = handlerInstance;
        this.defaultOptionId = defaultOptionId;
        this.optionSource = sourceType;

        this.optionsData = new MutableLiveData<>();
        this.viewState = new MutableLiveData<>();
        this.executor = Executors.newSingleThreadExecutor();
        this.options = new ArrayList<>();
    }

    /**
     * Returns, in their original order, the cards with no family info and every SBP token; any
     * source that is neither a Card nor an SbpToken is dropped. Example: [card without familyInfo,
     * card with familyInfo, SBP token] yields the first and third entries.
     */
    public final List<PaymentSource> getValidOptions() {
        Iterable<PaymentSource> options = this.options;
        ArrayList<PaymentSource> valid = new ArrayList<>();
        for (PaymentSource paymentSource : options) {
            boolean isValid;
            if (paymentSource instanceof PaymentSource.Card) {
                isValid = ((PaymentSource.Card) paymentSource).familyInfo == null;
            } else if (paymentSource instanceof PaymentSource.SbpToken) {
                isValid = true;
            } else {
                isValid = false;
            }

            if (isValid) {
                valid.add(paymentSource);
            }
        }
        return valid;
    }

    /**
     * Picks the option to preselect, reports the outcome to analytics and requests the prepared
     * rows. The first option other than NewCard whose method name equals defaultOptionId wins.
     * Failing that, index 0 is used unless the list is empty or starts with NewCard, in which case
     * nothing is selected. Example: with options [NewCard, card named a, token named b],
     * defaultOptionId b selects index 2, while defaultOptionId z selects nothing and sends the
     * failure event.
     */
    public final void selectDefaultOption() {
        int selectedIndex = -1;
        Integer selected = null;

        // The loop stops at the first match, so when method names repeat, the earliest option is
        // chosen.
        for (int index = 0; ; index++) {
            if (index >= this.options.size()) {
                break;
            }
            PaymentSource option = this.options.get(index);

            boolean matchesDefault = !Intrinsics.areEqual(option, PaymentSource.NewCard.INSTANCE)
                    && Intrinsics.areEqual(PaymentMappersKt.getMethodName(option), defaultOptionId);

            if (matchesDefault) {
                selectedIndex = index;
                break;
            }
        }

        if (selectedIndex != -1) {
            selected = selectedIndex;
        } else {
            PaymentSource fallbackOption = (PaymentSource) CollectionsKt.firstOrNull(this.options);
            // A leading NewCard is never auto-selected as the fallback.
            if (fallbackOption != null && !Intrinsics.areEqual(fallbackOption, PaymentSource.NewCard.INSTANCE)) {
                selected = 0;
            }
        }

        PaymentSource selectedOption = selected != null ? this.options.get(selected.intValue()) : null;

        // The success event needs the selected option's name to equal defaultOptionId, so a
        // fallback to index 0 whose name differs reports a failed selection.
        if (defaultOptionId != null) {
            if (selectedOption != null && Intrinsics.areEqual(PaymentMappersKt.getMethodName(selectedOption), defaultOptionId)) {
                Analytics.Companion reporter = Analytics.Companion;
                AnalyticsEvents events = Analytics.events;
                String optionId = defaultOptionId;
                Objects.requireNonNull(events);
                Intrinsics.checkNotNullParameter(optionId, "paymentOptionId");
                JsonObject2 params = new JsonObject2(null, 1);
                params.put("value", optionId);
                reporter.event("default_payment_option_selected", params).report();
            } else {
                Analytics.Companion reporter = Analytics.Companion;
                AnalyticsEvents events = Analytics.events;
                String optionId = defaultOptionId;
                Objects.requireNonNull(events);
                Intrinsics.checkNotNullParameter(optionId, "paymentOptionId");
                JsonObject2 params = new JsonObject2(null, 1);
                params.put("value", optionId);
                reporter.event("default_payment_option_selection_failed", params).report();
            }
        }

        Iterable<PaymentSource> allOptions = this.options;
        // Every option, not only the valid ones, becomes a row, so row positions match the indices
        // in options.
        ArrayList<OptionItem.SelectData> mappedOptions = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(allOptions, 10));
        for (PaymentSource option : allOptions) {
            mappedOptions.add(new OptionItem.MethodData(option, false, false, null, null, 24));
        }
        // isDefault becomes true when getValidOptions finds at least one entry;
        // OptionsStateObserver uses it to choose the edit header button over a close action.
        OptionsViewState.OptionsLoadedState state = new OptionsViewState.OptionsLoadedState(
                mappedOptions,
                selected,
                !this.getValidOptions().isEmpty()
        );

        // The request prepares the rows; OptionSelectCallback then publishes either the returned
        // rows or this state unchanged.
        CoroutineUtils.requestOptions(this.paymentApi, state.options, new OptionSelectCallback(state, this));
    }

    /**
     * Reports the selection to analytics. A NewCard then only posts ProcessingState with
     * isSelected, while any other method goes straight to the shared selected-method flow, where
     * isSelected plays no part.
     */
    public final void selectOption(boolean isSelected, PaymentSource method) {
        CoroutineUtils.trackSelection(method, isSelected).report();
        if (method instanceof PaymentSource.NewCard) {
            this.viewState.postValue(new OptionsViewState.ProcessingState(isSelected));
        } else {
            StateFlag.selectedMethod.flow.postValue(method);
        }
    }

    /**
     * Publishes a loaded state and its selected method. selectedIndex is read against options, not
     * against the state's own rows. A null index publishes null to the selected-method flow, while
     * a NewCard selection publishes nothing there.
     */
    public final void applyState(OptionsViewState.OptionsLoadedState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.viewState.postValue(state);

        PaymentSource selectedMethod = null;
        if (state.selectedIndex != null) {
            int index = state.selectedIndex.intValue();
            selectedMethod = this.options.get(index);
        }

        if (!(selectedMethod instanceof PaymentSource.NewCard)) {
            StateFlag.selectedMethod.flow.postValue(selectedMethod);
        }
    }

    /**
     * A single option is selected at once with isSelected false, and no loaded state is posted.
     * Zero or several options go through selectDefaultOption, which on an empty list builds a
     * state with no rows and no selection.
     */
    public final void loadOptions() {
        if (this.options.size() == 1) {
            PaymentSource singleOption = (PaymentSource) CollectionsKt.first(this.options);
            selectOption(false, singleOption);
        } else {
            selectDefaultOption();
        }
    }

    /**
     * Enters edit mode with only the valid options as rows. With at least one, the rows are
     * prepared and posted as OptionsUpdatedState, and the locally built rows are posted if the
     * request fails. With none, it returns to the normal list through loadOptions.
     */
    public final void updateOptions() {
        List<PaymentSource> validOptions = this.getValidOptions();
        ArrayList<OptionItem.SelectData> items = new ArrayList<>(CoroutineUtils.collectionSizeOrDefault(validOptions, 10));
        for (PaymentSource option : validOptions) {
            // Unlike in selectDefaultOption, the third argument here is true; the rows are
            // otherwise built the same way.
            items.add(new OptionItem.MethodData(option, false, true, null, null, 24));
        }

        if (!validOptions.isEmpty()) {
            CoroutineUtils.requestOptions(this.paymentApi, items, new ResultCallback() {
                @Override
                public void onError(Object obj) {
                    Intrinsics.checkNotNullParameter((PaymentError) obj, "error");
                    viewState.postValue(new OptionsViewState.OptionsUpdatedState(items));
                }

                @Override
                public void onSuccess(Object obj) {
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "value");
                    viewState.postValue(new OptionsViewState.OptionsUpdatedState(list));
                }
            });
        } else {
            this.loadOptions();
        }
    }

    /**
     * Unbinds a card or an SBP token from the account; PaymentCallback shows the outcome and drops
     * the option. Other sources have nothing to unbind.
     */
    public final void unbind(PaymentSource method) {
        Intrinsics.checkNotNullParameter(method, "method");
        // Both kinds of source go through the same confirmation API object, and each call gets its
        // own PaymentCallback holding the method.
        PaymentApi.CardApi cardApi = this.paymentApi.getConfirmationApi();
        if (method instanceof PaymentSource.Card) {
            cardApi.unbindCard(((PaymentSource.Card) method).id, new PaymentCallback(this, method));
        } else if (method instanceof PaymentSource.SbpToken) {
            cardApi.checkStatus(((PaymentSource.SbpToken) method).id, new PaymentCallback(this, method));
        }
    }

    /**
     * States are posted to viewState and rendered by OptionsStateObserver, where each class maps
     * to one branch.
     */
    public static abstract class OptionsViewState {
        public OptionsViewState() {}

        public OptionsViewState(DefaultConstructorMarker marker) {}

        public static final class SelectedState extends OptionsViewState {
            public final int selectedIndex;

            public SelectedState(int selectedIndex) {
                super(null);
                this.selectedIndex = selectedIndex;
            }
        }

        public static final class ProcessingState extends OptionsViewState {
            public final boolean isProcessing;

            public ProcessingState(boolean processing) {
                super(null);
                this.isProcessing = processing;
            }
        }

        public static final class OptionsLoadedState extends OptionsViewState {
            public final List<OptionItem.SelectData> options;
            /**
             * Index into the view model's options, or null for no selection.
             */
            public final Integer selectedIndex;
            public final boolean isDefault;

            public OptionsLoadedState(List<? extends OptionItem.SelectData> options, Integer selectedIndex, boolean isDefault) {
                super(null);
                Intrinsics.checkNotNullParameter(options, "selectData");
                this.options = (List<OptionItem.SelectData>) options;
                this.selectedIndex = selectedIndex;
                this.isDefault = isDefault;
            }
        }

        public static final class OptionsUpdatedState extends OptionsViewState {
            public final List<OptionItem.SelectData> options;

            public OptionsUpdatedState(List<? extends OptionItem.SelectData> options) {
                super(null);
                Intrinsics.checkNotNullParameter(options, "selectData");
                this.options = (List<OptionItem.SelectData>) options;
            }
        }

        public static final class MethodSelectedState extends OptionsViewState {
            public final PaymentSource method;

            public MethodSelectedState(PaymentSource method) {
                super(null);
                Intrinsics.checkNotNullParameter(method, "method");
                this.method = method;
            }
        }

        public static final class MethodBoundState extends OptionsViewState {
            public final PaymentSource method;

            public MethodBoundState(PaymentSource method) {
                super(null);
                Intrinsics.checkNotNullParameter(method, "method");
                this.method = method;
            }
        }

        public static final class ErrorState extends OptionsViewState {
            public final PaymentError error;
            /**
             * Passed, together with the error, to the fragment's onError.
             */
            public final int errorCode;

            public ErrorState(PaymentError error, int errorCode) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
                this.errorCode = errorCode;
            }
        }
    }
}
