package payment.card.flow.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.bradenix.coroutines.PaymentViewContract;
import app.ui.click.OptionItem;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import payment.card.flow.cvn.CvnContract;
import payment.card.flow.cvn.MethodFilter;
import payment.model.PaymentSource;

/**
 * Holds the payment sheet's methods and the one selected, and tells the CVN contract what the
 * selection needs: a saved card that the filter accepts waits for its CVN (entered in paymentView)
 * until the view reports it valid; any other method is ready at once; no selection is invalid.
 */
public final class SheetMediator {
    private final MethodFilter cvnFilter;
    private final CvnContract cvnContract;
    private List<? extends PaymentSource> methods = EmptyList.INSTANCE;

    /** The method the sheet pays with, or null. */
    public PaymentSource selectedMethod;
    /** The view the CVN of a saved card is entered in, when the host shows one. */
    public PaymentViewContract paymentView;

    public SheetMediator(MethodFilter cvnFilter, CvnContract cvnContract) {
        Intrinsics.checkNotNullParameter(cvnFilter, "cvnFilter");
        Intrinsics.checkNotNullParameter(cvnContract, "cvnContract");
        this.cvnFilter = cvnFilter;
        this.cvnContract = cvnContract;
    }

    /**
     * Shows these methods; the selection stays when it is among them, else the first method is
     * selected (none when the list is empty).
     */
    public final void setMethods(List<? extends PaymentSource> list) {
        Intrinsics.checkNotNullParameter(list, "methods");
        this.methods = list;
        if (selectedMethod == null || !list.contains(selectedMethod)) {
            select(list.isEmpty() ? null : list.get(0));
        }
    }

    /** Selects method and renders the CVN state it needs. */
    public final void select(PaymentSource method) {
        this.selectedMethod = method;
        if (method == null) {
            cvnContract.render(new CvnContract.CvnState.Invalid(CvnContract.CvnFailure.NoSelectedMethod));
        } else if (method instanceof PaymentSource.Card && cvnFilter.accepts((PaymentSource.Card) method)) {
            cvnContract.render(new CvnContract.CvnState.Invalid(CvnContract.CvnFailure.InvalidCvn));
        } else {
            cvnContract.render(CvnContract.CvnState.Valid.INSTANCE);
        }
    }

    /** The methods as items of the options list, in their order. */
    public final List<OptionItem.SelectData> getOptions() {
        List<OptionItem.SelectData> options = new ArrayList<>(methods.size());
        for (PaymentSource method : methods) {
            options.add(new OptionItem.MethodData(method, false, false, null, null));
        }
        return options;
    }

    /** The place of the selected method in the list, or null when none is selected. */
    public final Integer getSelectedIndex() {
        int index = selectedMethod == null ? -1 : methods.indexOf(selectedMethod);
        return index < 0 ? null : index;
    }
}
