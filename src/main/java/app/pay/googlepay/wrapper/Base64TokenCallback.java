/*
 * Bridges a ResultCallback to two Kotlin functions: errors are forwarded unchanged, and successful
 * string values are Base64-encoded first. On success the string is turned into UTF-8 bytes and
 * then into Base64 without line breaks before it reaches successCallback.
 */
package app.pay.googlepay.wrapper;

import android.util.Base64;

import app.json.EvaluationException;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class Base64TokenCallback implements ResultCallback {
    public final Function1<EvaluationException, Unit> errorCallback;
    public final Function1<String, Unit> successCallback;

    public Base64TokenCallback(Function1<? super String, Unit> function1, Function1<? super EvaluationException, Unit> function12) {
        this.successCallback = (Function1<String, Unit>) function1;
        this.errorCallback = (Function1<EvaluationException, Unit>) function12;
    }

    @Override
    public void onError(Object obj) {
        EvaluationException evaluationException = (EvaluationException) obj;
        Intrinsics.checkNotNullParameter(evaluationException, "error");
        this.errorCallback.invoke(evaluationException);
    }

    @Override
    public void onSuccess(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "value");
        // Fixing UTF-8 makes the same token yield the same bytes whatever the platform's default
        // charset.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        // flag 2: encode without line wrapping
        String str2 = Base64.encodeToString(bytes, 2);
        Function1<String, Unit> function1 = this.successCallback;
        Intrinsics.checkNotNullExpressionValue(str2, "base64token");
        function1.invoke(str2);
    }
}
