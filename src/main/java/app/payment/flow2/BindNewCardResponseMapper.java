/*
 * Function object that turns a BindCardResponse into a CardBinding; CardBindingClient.confirm maps
 * the result of its bind_new_card call through the shared INSTANCE.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindNewCardResponseMapper extends Lambda<CardBinding> implements Function1<BindCardResponse, CardBinding> {

    public static final BindNewCardResponseMapper INSTANCE = new BindNewCardResponseMapper();

    @Override
    public final CardBinding invoke(BindCardResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Only the binding id is carried over; the second CardBinding argument is left null.
        return new CardBinding(response.bindingId, null);
    }

    public BindNewCardResponseMapper() {
        // Arity 1 for the Lambda base, matching the single-argument invoke.
        super(1);
    }
}
