package app.payment.session.options;

import android.content.Context;
import app.payment.flow2.CardListRepository;
import app.payment.flow2.NetworkServiceHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the payment options of the SBP banks whose apps are installed: as apps to open, or as
 * icons to show.
 */
public final class OptionsLoader {
    public final Context context;
    public final OptionsSource optionsSource;

    public OptionsLoader(Context context, NetworkServiceHolder nspkBackendApi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(nspkBackendApi, "nspkBackendApi");
        this.context = context;
        this.optionsSource = new OptionsSource(context, new CardListRepository(nspkBackendApi));
    }
}
