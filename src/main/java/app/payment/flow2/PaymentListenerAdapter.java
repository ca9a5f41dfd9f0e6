package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.RedirectUri;
import app.json.ResolveState;
import app.json.Result2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a 3-DS page to the payment listener. As the step of a binding poll it ends the poll once
 * the check reply names the bound card and keeps polling until then, handing the 3-DS page the
 * reply asks for to the listener once.
 */
public final class PaymentListenerAdapter extends Lambda<Unit> implements Function1<RedirectUri, Unit>, PaymentExecutor {
    public final PaymentListener listener;
    public boolean redirectShown;

    public PaymentListenerAdapter(PaymentListener listener) {
        super(1);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public Unit invoke(RedirectUri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.listener.onResult(uri);
        return Unit.INSTANCE;
    }

    @Override
    public Result2<ResolveState> execute(DiehardFailureResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.redirect3dsUrl != null && !this.redirectShown) {
            this.redirectShown = true;
            invoke(new RedirectUri(response.redirect3dsUrl));
        }
        return CoroutineUtils.success(response.cardId.isEmpty() ? ResolveState.retry : ResolveState.done);
    }
}
