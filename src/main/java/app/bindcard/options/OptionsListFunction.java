/*
 * Invoked with a list of payment sources: it stores a new mutable copy as the view model's
 * options, so later changes to the caller's list don't reach the view model, then runs loadOptions
 * to pick and show a selection.
 */
package app.bindcard.options;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class OptionsListFunction extends Lambda implements Function1 {
    public final PaymentOptionsViewModel viewModel;

    public OptionsListFunction(PaymentOptionsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        List options = (List) obj;
        Intrinsics.checkNotNullParameter(options, "it");

        PaymentOptionsViewModel viewModel = this.viewModel;
        viewModel.options = CollectionsKt.toMutableList(options);
        viewModel.loadOptions();
        return Unit.INSTANCE;
    }
}
