package app.bindcard.options;

import java.util.List;

import q.Unit;
import q.e0.b.Function1;
import q.e0.c.Intrinsics;
import q.e0.c.Lambda;
import q.y.CollectionsKt;

/**
 * Receives the fetched methods and restarts the selection flow.
 */
public final class OptionsListFunction extends Lambda implements Function1 {
    public final PaymentOptionsViewModel viewModel;

    public OptionsListFunction(PaymentOptionsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        List options = (List) obj;
        Intrinsics.f(options, "it");

        PaymentOptionsViewModel viewModel = this.viewModel;
        // options must be assigned before loadOptions, which reads only this field.
        viewModel.options = CollectionsKt.d0(options);
        viewModel.loadOptions();
        return Unit.INSTANCE;
    }
}
