/*
 * Decodes a JSON item into a check-payment response with CheckPaymentResponseDecoder.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseItemParser extends Lambda implements Function1 {

    /**
     * A single shared instance, used by PaymentRequestCall as its parser.
     */
    public static final ResponseItemParser INSTANCE =new ResponseItemParser();

    @Override
    public Object invoke(Object o) {
        JsonItem item = (JsonItem) o;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(item, "item");
        // Returns the decoder's result as is. PaymentApiClient casts that result to Result2 and
        // rejects the promise when it is a failure.
        return Json.decode(item, CheckPaymentResponseDecoder.INSTANCE);
    }

    public ResponseItemParser() {
        super(1);
    }
}
