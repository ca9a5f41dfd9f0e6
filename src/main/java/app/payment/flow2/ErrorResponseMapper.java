/*
 * Maps a DiehardFailureResponse to a CardBinding built from its cardId and alias.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorResponseMapper extends Lambda implements Function1 {

    /**
     * A single shared instance, since the mapping keeps no state.
     */
    public static final ErrorResponseMapper INSTANCE =new ErrorResponseMapper();

    @Override
    public Object invoke(Object o) {
        DiehardFailureResponse response = (DiehardFailureResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        return new CardBinding(response.cardId, response.alias);
    }

    public ErrorResponseMapper() {
        super(1);
    }
}
